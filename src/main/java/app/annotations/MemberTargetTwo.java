/*
 * Marker annotation without elements for parameters, methods and fields; default class-file
 * retention.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberTargetTwo {
}
