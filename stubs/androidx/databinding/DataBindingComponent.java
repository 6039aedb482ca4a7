/*
 * Stand-in for the data-binding runtime's DataBindingComponent, which the real build generates per
 * app: it hands out the app's binding-adapter object.
 */
package androidx.databinding;

import adapters.ViewModelType;

public interface DataBindingComponent {
    ViewModelType getViewModelType();
}
