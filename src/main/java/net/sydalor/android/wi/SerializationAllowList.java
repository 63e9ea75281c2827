/*
 * Set of class names seeded with eight entries: five taken from JDK class objects and three
 * written as literal strings. DEFAULT is one shared instance built when the class loads.
 */
package net.sydalor.android.wi;

import java.io.Closeable;
import java.io.Serializable;
import java.util.HashSet;

public final class SerializationAllowList {
    public static final SerializationAllowList DEFAULT = new SerializationAllowList();
    /**
     * Raw HashSet holding fully qualified names, for example java.lang.Object from
     * Object.class.getName().
     */
    public final HashSet classNames = new HashSet();

    public SerializationAllowList() {
        this.classNames.add(Object.class.getName());
        this.classNames.add(Closeable.class.getName());
        this.classNames.add(Serializable.class.getName());
        this.classNames.add(AutoCloseable.class.getName());
        this.classNames.add(Cloneable.class.getName());
        this.classNames.add("java.util.logging.Handler");
        this.classNames.add("javax.naming.Referenceable");
        this.classNames.add("javax.sql.DataSource");
    }
}
