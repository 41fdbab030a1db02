/*
 * Interface with two boolean-returning string methods and a DESCRIPTOR constant computed once from
 * interfaceName().
 */
package o;

public interface EventInjection {

    java.lang.String DESCRIPTOR = interfaceName();

    static java.lang.String interfaceName() {
        return "IEventInjection";
    }

    boolean inject(String s);

    boolean injectData(String s, String s2, String s3);

}
