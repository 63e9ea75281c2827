/*
 * Checks the Koin graph started by StoredConfigApplication in two ways. One test resolves each
 * registered definition and collects failures, skipping those whose root cause is a missing
 * parameter. The other scans the main Kotlin sources for look-up calls and requires each named
 * type to be the primary or a secondary type of some definition. Both tests join their offenders
 * into one string and compare it with "", so a failure message lists every offender at once.
 */
package com.torneren.android.app.di

import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.StoredConfigApplication

/**
 * The app's module list (getAllModules(), started by the Application) defines every type that the
 * built main code looks up, and every definition resolves, except those its callers create with parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class)
class KoinGraphTest {

    @After
    fun tearDown() {
        // Stops the global Koin so the next test's application can start it again.
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    private fun definitions() = GlobalContext.get().instanceRegistry.instances.values.map { it.beanDefinition }.distinct()

    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val failures = definitions().mapNotNull { definition ->
            val root = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.let { e -> generateSequence(e) { it.cause }.last() }
            // Definitions that fail only for want of parameters are skipped, since their callers
            // supply those parameters.
            if (root == null || root is NoParameterFoundException) null
            else "${definition.primaryType.qualifiedName}: ${root.javaClass.simpleName} ${root.message}"
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /** Reads each look-up (`by inject()`, `inject<X>`, `get<X>`, `get(X::class, …)`, `viewModel`) in the built Kotlin sources. */
    @Test
    fun everyTypeMainCodeLooksUpHasADefinition() {
        val defined = definitions().flatMap { it.secondaryTypes + it.primaryType }.map { it.java }.toSet()
        // The first word of each line is a path relative to src/main/java, and files at those
        // paths are not scanned.
        val outOfBuild = File("out-of-build.txt").readLines().map { it.substringBefore(' ') }.toSet()
        // There are three alternatives, one per capture group: a generic call such as inject<X>, a
        // property typed ": X by inject(", and get(X::class, ...). Each match fills exactly one
        // group.
        val lookUp = Regex("""\b(?:inject|viewModel|koinViewModel|get)<([A-Z][\w.]*)|:\s*([A-Z][\w.]*)\??\s+by\s+(?:inject|viewModel)\(|\b(?:get|resolveViewModel)\(\s*([A-Z][\w.]*)::class\s*,""")
        val root = File("src/main/java")
        val missing = root.walk().filter { it.extension == "kt" && it.relativeTo(root).path !in outOfBuild }.flatMap { file ->
            val text = file.readText()
            // Files that never mention org.koin are skipped without matching.
            if ("org.koin" !in text) return@flatMap emptySequence()
            val pkg = Regex("""^package ([\w.]+)""", RegexOption.MULTILINE).find(text)?.groupValues?.get(1) ?: ""
            val imports = Regex("""^import ([\w.]+)(?: as (\w+))?""", RegexOption.MULTILINE).findAll(text)
                .associate { (it.groupValues[2].ifEmpty { it.groupValues[1].substringAfterLast('.') }) to it.groupValues[1] }
            lookUp.findAll(text).map { match -> match.groupValues.drop(1).first { it.isNotEmpty() } }.distinct().mapNotNull { name ->
                val head = name.substringBefore('.')
                // For "Outer.Inner" with Outer imported from com.x, this gives com.x.Outer$Inner;
                // a head that is not imported falls back to the file's own package.
                val className = (imports[head] ?: "$pkg.$head") + name.removePrefix(head).replace('.', '$')
                // Passing false means no static initializers run; a name that cannot be loaded is
                // reported as missing.
                val type = runCatching { Class.forName(className, false, javaClass.classLoader) }.getOrNull()
                if (type != null && type in defined) null else "${file.relativeTo(root)}: $className"
            }
        }.toList()
        assertEquals("", missing.joinToString("\n"))
    }
}
