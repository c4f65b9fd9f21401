/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util), that keeps the names they use. Names the RxHttp "as<name>" method of a parser.
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();
}
