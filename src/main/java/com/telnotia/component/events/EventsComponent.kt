/*
 * Dagger component that builds the events graph from Jackson, network and properties dependencies
 * plus two modules, exposing the events manager under EventsComponentScope.
 */
package com.telnotia.component.events

import com.telnotia.component.jackson.JacksonComponentDependency
import com.telnotia.component.properties.PropertiesComponent
import com.telnotia.component.push.network.NetworkComponent
import dagger.Component

@Component(
    dependencies = [
        JacksonComponentDependency::class,
        NetworkComponent::class,
        PropertiesComponent::class
    ],
    modules = [
        EventsComponentModule::class,
        EventsComponentBindingsModule::class,
    ]
)
@EventsComponentScope
interface EventsComponent : EventsComponentDependency
