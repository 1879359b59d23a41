/*
 * A Dagger component that takes a token string through its builder and exposes it under the same
 * @Named qualifier.
 */
package com.telnotia.component.auth

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@PushAuthComponentScope
@Component
interface PushAuthComponent {

    @Component.Builder
    interface Builder {

        fun build(): PushAuthComponent

        /**
         * Call this before build(), or Dagger's generated builder throws because the token is
         * missing.
         */
        @BindsInstance
        fun setToken(@Named(QUALIFIER_NAME_AUTH_TOKEN) token: String): Builder
    }

    @get:Named(QUALIFIER_NAME_AUTH_TOKEN)
    val token: String
}
