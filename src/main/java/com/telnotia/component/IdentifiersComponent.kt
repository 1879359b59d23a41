/*
 * Declares the Dagger component that creates the identifier providers, each a single instance
 * within one component. It has no modules, so the Application and SharedPreferences the providers
 * need must be exposed by the two dependency components. The builder needs the version string and
 * both dependencies set before build(), or Dagger's generated builder throws.
 */
package com.telnotia.component

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@IdentifiersComponentScope
@Component(
    dependencies = [
        ApplicationComponentDependency::class,
        SharedPreferencesComponent::class,
    ]
)
internal interface IdentifiersComponent : IdentifiersComponentDependency {

    @Component.Builder
    interface Builder {
        /**
         * Binds the raw string under the shared qualifier so PushVersionCodeProvider can inject it
         * without any module.
         */
        @BindsInstance
        fun setPushLibraryVersionCode(
            @Named(QUALIFIER_PUSH_LIBRARY_VERSION_CODE)
            pushLibraryVersionCode: String,
        ): Builder

        fun setApplicationComponentDependency(component: ApplicationComponentDependency): Builder
        fun setSharedPreferencesComponent(component: SharedPreferencesComponent): Builder
        fun build(): IdentifiersComponent
    }
}
