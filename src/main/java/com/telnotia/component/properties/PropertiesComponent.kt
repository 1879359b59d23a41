/*
 * Dagger component that assembles the properties graph from its bindings module and from objects
 * exposed by the two dependency components.
 */
package com.telnotia.component.properties

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.component.properties.manager.IPropertiesManager
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.Component

@PropertiesComponentScope
@Component(modules = [PropertiesComponentBindingsModule::class],
        dependencies = [SharedPreferencesComponent::class, ApplicationComponentDependency::class])
interface PropertiesComponent {

    /**
     * Returns the single manager instance cached for this component instance.
     */
    fun getPropertiesManager(): IPropertiesManager;
}
