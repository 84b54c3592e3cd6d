package net.elvalia.qrscanner;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own layouts have no data binding: as a merged mapper that holds no mapper of its own, it
 * binds none and knows no tag or BR id; the layouts of the libraries come from its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  static  {
    new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependencies added: the base adapters mapper and the dialogs
    // library's, which binds that library's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    return result;
  }
}
