package androidx.databinding;

/**
 * The root mapper. androidx.databinding.DataBindingUtil's static initializer runs
 * {@code new androidx.databinding.DataBinderMapperImpl()} (a direct reference, not reflection),
 * and the databinding-runtime AAR does not ship this class: the Gradle plugin normally generates
 * it. It merges the app's mapper, whose collectDependencies() adds the databinding-adapters one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brirafen.courier.DataBinderMapperImpl());
    }
}
