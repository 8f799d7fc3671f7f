package renbevio.app.com.renbevio.main.dataLayer;

import java.util.List;

/**
 * Turns the rows behind a cursor wrapper into a typed list; a single abstract method, so lambdas
 * can implement it.
 */
interface CursorConverterToList <T> { // such interfaces are called functional
	abstract List<T> convert(RenbevioCursorWrapper cursor);
}
