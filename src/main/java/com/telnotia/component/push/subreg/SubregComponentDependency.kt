/*
 * Has a single getter, so anything depending on this sees ISubregManager and nothing else of the
 * subreg graph.
 */
package com.telnotia.component.push.subreg

/**
 * The app and dependent components reach the subscription registration through this.
 */
interface SubregComponentDependency {

    fun getSubregManager(): ISubregManager
}
