/*
 * Captures a generic Java type at runtime, either from an anonymous subclass's type argument or
 * from an explicit Type. It canonicalizes the type with Gson's $Gson$Types and derives the raw
 * class and a cached hash from it; equality and text form also go through $Gson$Types.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

  public final Class<? super T> rawType;

  public final Type type;

  public final int hashCode;

  @SuppressWarnings("unchecked")
  public TypeToken() {
    // For new TypeToken<List<String>>() {} the superclass is TypeToken<List<String>>, giving type
    // List<String> and raw type List. A subclass without a type argument sees the raw TypeToken
    // class and gets the first error. A plain new TypeToken() or a deeper subclass gets the
    // second.
    Type superclass = getClass().getGenericSuperclass();

    if (superclass instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) superclass;
      if (parameterized.getRawType() == TypeToken.class) {
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hashCode = type.hashCode();
        return;
      }
    } else if (superclass == TypeToken.class) {
      throw new IllegalStateException(
          "TypeToken must be created with a type argument: new TypeToken<...>() {}; "
              + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
    }

    throw new IllegalStateException("Must only create direct subclasses of TypeToken");
  }

  @SuppressWarnings("unchecked")
  public TypeToken(Type type) {
    // A null type fails here with NullPointerException.
    Objects.requireNonNull(type);
    this.type = $Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hashCode = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeToken<?>
            && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return this.hashCode;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }

}
