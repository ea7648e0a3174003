package androidx.base;

import java.lang.annotation.Documented;

/**
 * Marks the SDK's public classes; it carries no value and changes no behaviour.
 */
@Documented
public @interface cu0 {
}
