/*
 * Declares an abstract class that extends x_2 and adds no members.
 */
package app.sequence

import kotlin.jvm.internal.x_2

abstract class AbstractLambda : x_2()
