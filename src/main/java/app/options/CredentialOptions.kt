/*
 * Empty options type that OptionsClient hands on as its client options.
 */
package app.options

class CredentialOptions
