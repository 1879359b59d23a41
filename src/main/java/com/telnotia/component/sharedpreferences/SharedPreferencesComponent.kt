/*
 * Dagger component that exposes the SharedPreferences instance handed to its builder through the
 * inherited sharedPreferences property.
 */
package com.telnotia.component.sharedpreferences

import android.content.SharedPreferences
import dagger.BindsInstance
import dagger.Component

@SharedPreferencesComponentScope
@Component
interface SharedPreferencesComponent : SharedPreferencesComponentDependency {
    @Component.Builder
    interface Builder {
        /**
         * Must be called before build, because Dagger rejects building without this bound
         * instance.
         */
        @BindsInstance
        fun setSharedPreferences(sp: SharedPreferences): Builder
        fun build(): SharedPreferencesComponent
    }
}
