/*
 * Dagger root component: its builder binds the Application, which the component exposes through
 * the inherited application property.
 */
package com.telnotia.component.application

import android.app.Application
import dagger.BindsInstance
import dagger.Component

@ApplicationComponentScope
@Component
interface ApplicationComponent : ApplicationComponentDependency {

    @Component.Builder
    interface Builder {

        /**
         * Must be set before build(); the generated builder otherwise throws.
         */
        @BindsInstance
        fun setApplication(application: Application): Builder

        fun build(): ApplicationComponent
    }

}
