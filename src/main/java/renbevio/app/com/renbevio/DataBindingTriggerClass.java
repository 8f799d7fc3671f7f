package renbevio.app.com.renbevio;

/**
 * Databinding trigger is generated only if a binding class (or a base class) is referenced from Java
 * sources. This class is referenced in xml and will trigger binding class generation.
 */
public class DataBindingTriggerClass {
}
