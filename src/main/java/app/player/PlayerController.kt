/*
 * Empty class with no state or behaviour of its own.
 */
package app.player

class PlayerController
