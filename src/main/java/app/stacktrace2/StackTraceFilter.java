/*
 * Contract for shortening an array of stack frames.
 */
package app.stacktrace2;

public interface StackTraceFilter {

  StackTraceElement[] trim(StackTraceElement[] frames);

}
