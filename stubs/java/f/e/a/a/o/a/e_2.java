// Stand-in for FirebaseUI Auth's result type (obfuscated f.e.a.a.o.a.e_2; not served): a success with
// its value or a failure with its exception. a(e) = failure, b(v) = success.
package f.e.a.a.o.a;

public class e_2<T> {
    public final T value;
    public final Exception exception;

    private e_2(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T> e_2<T> a(Exception exception) {
        return new e_2<>(null, exception);
    }

    public static <T> e_2<T> b(T value) {
        return new e_2<>(value, null);
    }
}
