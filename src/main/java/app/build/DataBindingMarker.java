/*
 * Empty class whose only role is carrying the data binding annotation.
 */
package app.build;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
    public DataBindingMarker() {
    }
}
