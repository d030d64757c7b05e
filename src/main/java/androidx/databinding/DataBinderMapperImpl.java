/*
 * The constructor registers the module's generated mapper, so lookups by layout id reach that
 * module's bindings.
 */
package androidx.databinding;

/**
 * The app's merged mapper. It adds the module's mapper, which in turn brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvalix.ball.win.reward.DataBinderMapperImpl());
  }
}
