package com.telnotia.component.sharedpreferences

import android.content.SharedPreferences
import dagger.BindsInstance
import dagger.Component

@SharedPreferencesComponentScope
@Component
interface SharedPreferencesComponent {

    val sharedPreferences: SharedPreferences

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(), which otherwise throws; sharedPreferences then returns
         * this same instance.
         */
        @BindsInstance
        fun setSharedPreferences(sp: SharedPreferences): Builder

        fun build(): SharedPreferencesComponent
    }
}
