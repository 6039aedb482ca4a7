package adapters;

/**
 * The app's binding adapters, handed to the bindings through DataBindingComponent.a().
 */
public class ViewModelType {
}
