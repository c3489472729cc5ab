package continuation

/**
 * What the previous step of a task chain hands to the next one (AdEventHandler.then only checks
 * its type).
 */
interface StepInput
