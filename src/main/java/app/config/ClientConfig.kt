/*
 * Empty options type that ConfiguredClient hands on as its client options.
 */
package app.config

class ClientConfig
