/*
 * Makes app.dispatch.SuccessTask available under the name ResultRunnable.
 */
package app.plugin.bridge

typealias ResultRunnable = app.dispatch.SuccessTask
