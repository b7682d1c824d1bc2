// Stand-in for the mapper of the com.svkj.basemvvm MVVM library (not served here), which owns no
// layout this app uses.
package com.svkj.basemvvm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
