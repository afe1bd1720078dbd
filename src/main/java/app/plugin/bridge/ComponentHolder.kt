/*
 * Holds one Analytics instance and exposes it as the read-only analytics property.
 */
package app.plugin.bridge

import app.analytics.Analytics

class ComponentHolder(val analytics: Analytics)
