package com.welredor.queryengine.state

/**
 * A state node is a tuple of the commands and the payload.
 */
data class StateNode(val commands: PrimitiveCommands?, val payload: StatePayload) {
	/**
	 * Cleans only the payload; commands are carried over unchanged.
	 */
	fun clean(): StateNode = StateNode(commands, payload.clean())
	/**
	 * Emptiness depends on the payload alone, so a node with commands but an empty payload counts
	 * as empty.
	 */
	fun withPrimitiveCommands(cmds: PrimitiveCommands?): StateNode = StateNode(cmds, payload)

	fun isEmpty(): Boolean =
		payload.isEmpty

	companion object {
		@JvmStatic
		@JvmName("apply")
		fun apply(cmds: PrimitiveCommands?, payload: StatePayload): StateNode =
			StateNode(cmds, payload)
	}
}
