/*
 * Shows a bottom sheet that lists editing actions, plus a save-to-gallery row and a
 * continue-editing row. The actions arrive in the fragment arguments as EditAction constant names,
 * and each one is mapped to an icon and a label. The handlers set here for list items and for both
 * rows only dismiss the sheet. onCreateView assigns the click handlers and the adapter, and
 * onViewCreated fills the list and attaches the ScrollHelper. The helper's runnable is posted on
 * the helper's handler, and onDestroy clears that handler's queue.
 */
package com.elvalia.dialogslib.continueediting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogContinueEditingBinding

class ContinueEditingDialogFragment : BottomSheetDialogFragment() {
    /**
     * Typed to the dialog_continue_editing layout, and its root is the view that onCreateView
     * returns.
     */
    private val binding by FragmentBindingDelegate<DialogContinueEditingBinding>(R.layout.dialog_continue_editing)

    /**
     * One adapter serves each fragment instance. Its click callback is set in onCreateView and its
     * items are supplied in onViewCreated.
     */
    private val editActionAdapter = EditActionAdapter()

    /**
     * Shared by both touch listeners and by onDestroy. Its recyclerView is assigned in
     * onViewCreated before its runnable is first posted.
     */
    private val scrollHelper = ScrollHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, so it has to run here in
        // onCreate and not later.
        setStyle(
            STYLE_NORMAL,
            R.style.LyrebirdBottomDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dismissAllowingStateLoss does not throw when the click arrives after the fragment state
        // has been saved, where a plain dismiss would.
        editActionAdapter.onItemClick = {
            dismissAllowingStateLoss()
        }

        binding.saveToGalleryLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.continueEditingLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.actionsRecyclerView.adapter = editActionAdapter

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token matches every callback and message, so the pending runnable cannot run on
        // the helper after the fragment is gone.
        scrollHelper.handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order and duplicates from the argument list are kept. A missing bundle or key gives an
        // empty list and an empty RecyclerView. Any string that is not an exact EditAction
        // constant name makes valueOf throw IllegalArgumentException.
        val allItemActionsList = arguments?.getStringArrayList("KEY_BUNDLE_ACTION_ARRAY")
            ?.mapTo(mutableListOf()) { EditAction.valueOf(it) }
            .orEmpty()

        // The when has no else branch and is used as a value, so adding an EditAction constant
        // will not compile until a branch is added here. The resulting items keep the order of the
        // arguments. For example, ["BLUR","CROP"] produces a blur item followed by a crop item.
        val itemList = allItemActionsList.map { editAction ->
            when (editAction) {
                EditAction.CROP -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_crop_24px,
                        R.string.square_lib_footer_crop
                    )
                }
                EditAction.SHAPE -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_dashboard_24px,
                        R.string.save_image_lib_footer_shape
                    )
                }
                EditAction.BACKGROUND -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_texture_24px,
                        R.string.square_lib_footer_background
                    )
                }
                EditAction.CONTRAST -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_tonality_24px,
                        R.string.effect_lib_contrast
                    )
                }
                EditAction.MIRROR -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_compare_24px,
                        R.string.save_image_lib_footer_mirror
                    )
                }
                EditAction.SEGMENT -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_portrait_24px,
                        R.string.spiral_title
                    )
                }
                EditAction.SKETCH -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_sketch,
                        R.string.sketch
                    )
                }
                EditAction.BLUR -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_blur_circular_24px,
                        R.string.square_lib_footer_blur
                    )
                }
                EditAction.BRIGHTNESS -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_brightness_7_24px,
                        R.string.effect_lib_brightness
                    )
                }
                EditAction.FX -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_flare_24px,
                        R.string.square_lib_footer_fx
                    )
                }
                EditAction.TEXT -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_text_fields_24px,
                        R.string.save_image_lib_footer_text
                    )
                }
                EditAction.SQUARE -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_crop_square_24px,
                        R.string.save_image_lib_square
                    )
                }
                EditAction.STICKER -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_tag_faces_24px,
                        R.string.save_image_lib_footer_sticker
                    )
                }
                EditAction.SCRAPBOOK -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_scrapbook,
                        R.string.save_image_lib_scrapbook
                    )
                }
                EditAction.DOUBLE_EXPOSURE -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_exposure_24px,
                        R.string.double_exposure
                    )
                }
                EditAction.MAGIC -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_magic_black_24dp,
                        R.string.magic
                    )
                }
                EditAction.PIP -> {
                    ContinueEditingItem(
                        editAction,
                        R.drawable.ic_pip_black_24dp,
                        R.string.pip_lib_pip
                    )
                }
            }
        }

        // Must follow the mapping above, because the adapter receives the whole list in one call.
        editActionAdapter.updateItems(itemList)

        with(binding.actionsRecyclerView) {
            // Set before the runnable is posted, so the helper already holds the list when the
            // runnable runs.
            scrollHelper.recyclerView = this
            // The same helper instance backs both listeners, so item touches and view touches act
            // on shared state.
            addOnItemTouchListener(ScrollListener(scrollHelper))
            setOnTouchListener(ScrollTouchListener(scrollHelper))

            // Start the helper's runnable after a short delay
            scrollHelper.handler.postDelayed(
                scrollHelper.runnable,
                10L
            )
        }
    }
}
