package net.elvalia.analyticslib.eventbox

/**
 * isEnabled: the debug reporter writes every event to the log.
 */
class LoggerConfig(val isEnabled: Boolean)
