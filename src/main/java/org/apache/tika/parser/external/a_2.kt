/*
 * Lets code in this package use TaskRunnable under the name a_2.
 */
package org.apache.tika.parser.external

typealias a_2 = TaskRunnable
