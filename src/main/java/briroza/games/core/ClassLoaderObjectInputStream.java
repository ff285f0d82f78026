/*
 * Object deserialization stream that resolves each class named in the serialized data through a
 * supplied class loader first, and falls back to the stream's default lookup when that loader
 * cannot find the class.
 */
package briroza.games.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

final class ClassLoaderObjectInputStream extends ObjectInputStream {
    private final ClassLoader classLoader;

    ClassLoaderObjectInputStream(final InputStream in, final ClassLoader classLoader) throws IOException {
        super(in);
        this.classLoader = classLoader;
    }

    @Override
    public Class<?> resolveClass(final ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        try {
            // Passing false loads the class without running its static initializers at resolve
            // time.
            return Class.forName(desc.getName(), false, classLoader);
        } catch (final ClassNotFoundException e) {
            return super.resolveClass(desc);
        }
    }
}
