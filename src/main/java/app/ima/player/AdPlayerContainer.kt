package app.ima.player

/**
 * Marks a view that hosts an IMA ad (its video view and ad UI frame).
 */
interface AdPlayerContainer
