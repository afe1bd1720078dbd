/*
 * Short name for kotlinx.coroutines FlowCollector, the receiving end of a flow.
 */
package app.flow

typealias Collector<T> = kotlinx.coroutines.flow.FlowCollector<T>
