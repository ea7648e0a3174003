package androidx.base;

/**
 * Marks the SDK's public classes; it carries no value and changes no behaviour.
 */
public @interface cu0 {
}
