/*
 * Declares what the network component takes and gives: four dependency components and a base URL
 * go in, and one Retrofit comes out.
 */
package com.telnotia.component.push.network

import com.telnotia.component.IdentifiersComponentDependency
import com.telnotia.component.auth.PushAuthComponent
import com.telnotia.component.coroutines.CoroutinesComponentDependency
import com.telnotia.component.jackson.JacksonComponentDependency
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Gives the push API's Retrofit to the events and subreg components.
 */
@NetworkComponentScope
@Component(
    modules = [NetworkComponentModule::class],
    dependencies = [
        PushAuthComponent::class,
        IdentifiersComponentDependency::class,
        JacksonComponentDependency::class,
        CoroutinesComponentDependency::class,
    ]
)
internal interface NetworkComponent {

    /**
     * Returns the same Retrofit on every call for one component, because its provider is scoped
     * with NetworkComponentScope.
     */
    fun getRetrofit(): Retrofit

    @Component.Builder
    interface Builder {
        /**
         * Every setter must be called; build() fails if one is left unset. The base URL must end
         * with "/".
         */
        @BindsInstance
        fun setBaseUrl(@Named(QUALIFIER_NAME_BASE_URL) baseUrl: String): Builder

        fun setPushAuthComponent(component: PushAuthComponent): Builder
        fun setIdentifiersComponentDependency(component: IdentifiersComponentDependency): Builder
        fun setJacksonComponentDependency(component: JacksonComponentDependency): Builder
        fun setCoroutinesComponentDependency(component: CoroutinesComponentDependency): Builder
        /**
         * Throws IllegalStateException when a setter was skipped. The base URL string is checked
         * only later, when the Retrofit is built.
         */
        fun build(): NetworkComponent
    }
}
