/*
 * Value object pairing a class with an annotation type; equals, hashCode and toString all use
 * both, and of() supplies the Unqualified marker when no annotation is wanted.
 */
package app.deferred;

import java.lang.annotation.Annotation;

public final class Qualified<T> {
    public final Class<? extends Annotation> annotation;
    public final Class<T> type;

    // Marker used when no qualifier annotation is given.
    public @interface Unqualified {
    }

    public Qualified(Class<? extends Annotation> cls, Class<T> cls2) {
        this.annotation = cls;
        this.type = cls2;
    }

    public static <T> Qualified<T> of(Class<T> cls) {
        return new Qualified<>(Unqualified.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields must match, so of(X) never equals a key for X that carries another
        // annotation.
        return obj != null && Qualified.class == obj.getClass() && this.type.equals(((Qualified) obj).type) && this.annotation.equals(((Qualified) obj).annotation);
    }

    @Override
    public final int hashCode() {
        return this.annotation.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class<T> cls = this.type;
        Class<? extends Annotation> cls2 = this.annotation;
        // Unqualified keys print just the class name, e.g. java.lang.String; others print as @,
        // the annotation name, a space, then the class name.
        if (cls2 == Unqualified.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }
}
