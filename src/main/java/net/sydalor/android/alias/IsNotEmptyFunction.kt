package net.sydalor.android.alias

// Function reference to Collection.isNotEmpty for lists.
public object IsNotEmptyFunction : (Any?) -> Any? {
    /**
     * Fails with ClassCastException when given anything other than a List.
     */
    override fun invoke(p0: Any?): Any? = (p0 as List<*>).isNotEmpty()
}
