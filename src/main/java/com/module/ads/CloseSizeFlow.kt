/*
 * Wraps a preferences flow so that each emitted Preferences becomes its closeSize value through
 * CloseSizeMapCollector.
 */
package com.module.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseSizeFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CloseSizeMapCollector(collector))
    }
}
