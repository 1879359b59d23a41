/*
 * Builds the enricher graph from a macro map supplied to the builder, which is bound under the
 * macros qualifier and injected into the single scoped enricher that urlEnricher exposes.
 */
package com.telnotia.component.enricher

import com.telnotia.push.base.PropertyProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import kotlin.jvm.JvmSuppressWildcards

@PushUrlEnricherComponentScope
@Component(
    modules = [PushUrlEnricherBindingsModule::class]
)
interface PushUrlEnricherComponent {

    val urlEnricher: IPushUrlEnricher

    @Component.Builder
    interface Builder {
        /**
         * Keys are matched against whole query values, so a key includes its braces.
         */
        @BindsInstance
        @JvmSuppressWildcards
        fun setCustomMacros(
            @Named(QUALIFIER_NAME_MACROS) macros: Map<String, PropertyProvider<String>>,
        ): Builder

        fun build(): PushUrlEnricherComponent
    }
}
