package net.sydalor.sdk.utils

import java.lang.reflect.Field

/** Reads the creative html out of a GAM banner whose renderer keeps it in a field. */
internal object ReflectionUtil {
    /** The declared fields of the class and all its superclasses. */
    fun getAllFields(type: Class<*>): List<Field>? {
        val fields = ArrayList<Field>()
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            fields.addAll(c.declaredFields)
            c = c.superclass
        }
        return fields
    }

    /**
     * The non-empty String values held by the fields of [target], then those of the objects its
     * fields hold (views and renderers), each object visited once.
     */
    fun findStringValues(fields: List<Field>, target: Any, visited: HashSet<Any>): List<String> {
        if (!visited.add(target)) return emptyList()
        val found = ArrayList<String>()
        val nested = ArrayList<Any>()
        for (field in fields) {
            if (java.lang.reflect.Modifier.isStatic(field.modifiers) || field.type.isPrimitive ||
                field.declaringClass.name.startsWith("android.")) continue
            val value = try {
                field.isAccessible = true
                field.get(target)
            } catch (t: Throwable) {
                null
            } ?: continue
            when {
                value is String -> if (value.isNotEmpty()) found.add(value)
                value.javaClass.name.startsWith("java.") || value.javaClass.name.startsWith("kotlin.") ||
                    value.javaClass.name.startsWith("android.") || value is android.content.Context -> {}
                else -> nested.add(value)
            }
        }
        for (value in nested) {
            found.addAll(findStringValues(getAllFields(value.javaClass) ?: emptyList(), value, visited))
        }
        return found
    }
}
