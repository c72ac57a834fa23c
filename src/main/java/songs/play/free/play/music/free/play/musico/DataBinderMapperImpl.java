/*
 * Connects layout resource ids from PrimaryResIds to view binding objects for the androidx data
 * binding framework. A static SparseIntArray turns 60 layout ids into local constants 1 to 60.
 * getDataBinder rejects a root view without a tag, picks a group by (id - 1) / 50 and hands off to
 * createFirstGroupBinding or createSecondGroupBinding. Those compare the tag with the expected
 * layout name and either build the matching binding class or throw. getLayoutId works the other
 * way, from a tag string to a resource id through NameToIdTable, and collectDependencies supplies
 * the base adapters mapper for layouts this class returns null for.
 */
package songs.play.free.play.music.free.play.musico;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.PrimaryResIds;
import app.res.StringDecoder;

import app.databinding.FitsRootBindingImpl;
import app.databinding.RadarTopBarBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.FrameImageBindingImpl;
import app.databinding.TextListBindingImpl;
import app.databinding.SearchTopBarBindingImpl;
import app.databinding.FiveTextBindingImpl;
import app.databinding.EqualRatioBindingImpl;
import app.databinding.LinearRootBindingImpl;
import app.databinding.PlaylistBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.GridSectionBindingImpl;
import app.databinding.PlayerBindingImpl;
import app.databinding.ToolbarScreenBinding;
import app.databinding.EditTextDialogBinding;
import app.databinding.SongItemBinding;
import app.databinding.SongItemBindingImpl;
import app.databinding.RadioGroupBindingImpl;
import app.databinding.SongListScreenBinding;
import app.databinding.CompactHeaderBinding;
import app.databinding.CardTextBinding;
import app.databinding.IconRowBinding;
import app.databinding.VerticalSeekBarBinding;
import app.databinding.CropFrameBinding;
import app.databinding.RecyclerRowBinding;
import app.databinding.TimePickerBinding;
import app.databinding.ProgressRowBinding;
import app.databinding.ItemSingleBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.PanelPairBindingImpl;
import app.databinding.SongRowBindingImpl;
import app.databinding.IconTextBindingImpl;
import app.databinding.LabelCardBindingImpl;
import app.databinding.MainScreenBindingImpl;
import app.databinding.TripleTextBindingImpl;
import app.databinding.RecyclerRefreshBindingImpl;
import app.databinding.TrackItemBindingImpl;
import app.databinding.MusicPlayerBinding;
import app.databinding.EditFormBinding;
import app.databinding.RefreshListBinding;
import app.databinding.CardBinding;
import app.databinding.MusicPlayListBinding;
import app.databinding.TextGridBinding;
import app.databinding.AlbumGridBinding;
import app.databinding.ListPanelBinding;
import app.databinding.PlaybackListBindingImpl;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.SwipeListBindingImpl;
import app.databinding.CoverHeaderBindingImpl;
import app.databinding.EditorBindingImpl;
import app.databinding.RefreshListAltBindingImpl;
import app.databinding.CoverHeaderAltBindingImpl;
import app.databinding.HeaderFrameBindingImpl;
import app.databinding.TopBarListBindingImpl;
import app.databinding.MainPagerBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.RatingCardBindingImpl;
import app.databinding.SectionBindingImpl;

/**
 * Holds no instance state; every lookup goes through the static INTERNAL_LAYOUT_ID_LOOKUP and
 * NameToIdTable maps, so one instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run without gaps from 1 to 60, and 0 is left unused on purpose:
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not a layout of this
   * mapper". Adding a layout means taking the next number, 61, and placing its case in the group
   * that (61 - 1) / 50 selects.
   */
  private static final int LAYOUT_AUDIOTEXTLAYOUT = 1;
  private static final int LAYOUT_BOOKTEXTLAYOUT = 2;
  private static final int LAYOUT_CHECKFIV = 3;
  private static final int LAYOUT_CHECKLAYOUT = 4;
  private static final int LAYOUT_CHECKLAYOUTBINDING = 5;
  private static final int LAYOUT_CHECKLAYOUTBINDINGJAVA = 6;
  private static final int LAYOUT_CHECKPUBVIEW = 7;
  private static final int LAYOUT_COLUMNLAYOUT = 8;
  private static final int LAYOUT_COLUMNLAYOUTBINDING = 9;
  private static final int LAYOUT_COLUMNLAYOUTBINDINGJAVA = 10;
  private static final int LAYOUT_COLUMNLAYOUTCHECK = 11;
  private static final int LAYOUT_COLUMNLAYOUTRADIO = 12;
  private static final int LAYOUT_DETAILITEMLAYOUTBINDING = 13;
  private static final int LAYOUT_DETAILITEMLAYOUTBINDINGIMPL = 14;
  private static final int LAYOUT_LINEITEMLAYOUTRADIO = 15;
  private static final int LAYOUT_RADIOFIV = 16;
  private static final int LAYOUT_STRINGLAYOUT = 17;
  private static final int LAYOUT_STRINGLAYOUTBINDING = 18;
  private static final int LAYOUT_STRINGLAYOUTBOOK = 19;
  private static final int LAYOUT_STRINGLAYOUTREFRESH = 20;
  private static final int LAYOUT_STRINGLAYOUTTHIR = 21;
  private static final int LAYOUT_STRINGLAYOUTTWO = 22;
  private static final int LAYOUT_TEXTFIV = 23;
  private static final int LAYOUT_TEXTVIEWLAYOUT = 24;
  private static final int LAYOUT_VIEW = 25;
  private static final int LAYOUT_VIEWLAYOUT = 26;
  private static final int LAYOUT_VIEWLAYOUTBINDING = 27;
  private static final int LAYOUT_VIEWLAYOUTBINDINGJAVA = 28;
  private static final int LAYOUT_VIEWLAYOUTBINDINGLIST = 29;
  private static final int LAYOUT_VIEWLAYOUTBOOK = 30;
  private static final int LAYOUT_VIEWLAYOUTBOOKREFRESH = 31;
  private static final int LAYOUT_VIEWLAYOUTCHECK = 32;
  private static final int LAYOUT_VIEWPAGERLAYOUT = 33;
  private static final int LAYOUT_VIEWPAGERLAYOUTBINDING = 34;
  private static final int LAYOUT_ARFTPAGELAYOUTBOOK = 35;
  private static final int LAYOUT_ARFTPAGELAYOUTBOOKITEM = 36;
  private static final int LAYOUT_ARFTPAGELAYOUTBOOKREFRESH = 37;
  private static final int LAYOUT_ARFTPAGELAYOUTBOOKREFRESHCHECK = 38;
  private static final int LAYOUT_ARFTPAGELAYOUTBOOKREFRESHGRID = 39;
  private static final int LAYOUT_ARFTPAGELAYOUTBOOKRITEMRADIO = 40;
  private static final int LAYOUT_ARFTPAGELAYOUTGRIDSTRING = 41;
  private static final int LAYOUT_ARFTPAGELAYOUTSONGITEM = 42;
  private static final int LAYOUT_ARFTPAGELAYOUTSONGITEMBOOK = 43;
  private static final int LAYOUT_ARFTPAGELAYOUTSONGITEMCHECK = 44;
  private static final int LAYOUT_ARFTPAGELAYOUTSONGITEMLAYOUT = 45;
  private static final int LAYOUT_ARFTPAGELAYOUTSONGITEMRADIO = 46;
  private static final int LAYOUT_ARFTPAGELAYOUTXSEEKBAR = 47;
  private static final int LAYOUT_ARFTPAGERADIO = 48;
  private static final int LAYOUT_ARGAROUDVIEW = 49;
  private static final int LAYOUT_ARGREENROUNDVIEW = 50;
  private static final int LAYOUT_ARGRIDDETAILPAGE = 51;
  private static final int LAYOUT_ARGRIDDETAILPAGEBOOK = 52;
  private static final int LAYOUT_ARGRIDDETAILPAGECHECK = 53;
  private static final int LAYOUT_ARGRIDPAGEFRAGMENTBOOK = 54;
  private static final int LAYOUT_ARGRIDPAGEFRAGMENTREFRESH = 55;
  private static final int LAYOUT_ARGRIDPAGEFRAGMENTTEST = 56;
  private static final int LAYOUT_ARGRIDREFRESHLAYOUT = 57;
  private static final int LAYOUT_ARGRIDREFRESHPAGE = 58;
  private static final int LAYOUT_ARHOMEPAGE = 59;
  /**
   * This is the highest constant. It fixes the last group index at (60 - 1) / 50 = 1, which is why
   * getDataBinder only needs cases 0 and 1.
   */
  private static final int LAYOUT_ATM = 60;

  /**
   * Keys are PrimaryResIds layout ids and values are the local constants above; 60 is only the
   * initial capacity. The field is public and mutable, so anything that puts into it changes how
   * every later lookup is routed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call. If two PrimaryResIds fields held the same value, the later put would overwrite the
    // earlier one and that layout's first binding case would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityAboutMe, LAYOUT_AUDIOTEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityBase, LAYOUT_BOOKTEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityDownloadTaskList, LAYOUT_CHECKFIV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.ACTIVITY_EQUALIZER, LAYOUT_CHECKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityFilePicker, LAYOUT_CHECKLAYOUTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityImageCrop, LAYOUT_CHECKLAYOUTBINDINGJAVA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityLanguageSupportList, LAYOUT_CHECKPUBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityMain, LAYOUT_COLUMNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.musicPlayLayout, LAYOUT_COLUMNLAYOUTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityModelDetailList, LAYOUT_COLUMNLAYOUTBINDINGJAVA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.playListDetailLayout, LAYOUT_COLUMNLAYOUTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.ACTIVITY_PLAY_SONG_QUEUE, LAYOUT_COLUMNLAYOUTRADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityPrivacyPolicy, LAYOUT_DETAILITEMLAYOUTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityRadarScan, LAYOUT_DETAILITEMLAYOUTBINDINGIMPL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.searchTopBar, LAYOUT_LINEITEMLAYOUTRADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.searchActivityLayout, LAYOUT_RADIOFIV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activitySplash, LAYOUT_STRINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.recycler_card, LAYOUT_STRINGLAYOUTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.activityUserPolicy, LAYOUT_STRINGLAYOUTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.recyclerBase, LAYOUT_STRINGLAYOUTREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.panelPair, LAYOUT_STRINGLAYOUTTHIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialog_message, LAYOUT_STRINGLAYOUTTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.baseEditForm, LAYOUT_TEXTFIV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.baseTextGrid, LAYOUT_TEXTVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemDetail, LAYOUT_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.editor, LAYOUT_VIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialogRecycler, LAYOUT_VIEWLAYOUTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.policyDialog, LAYOUT_VIEWLAYOUTBINDINGJAVA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialogTitle, LAYOUT_VIEWLAYOUTBINDINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialog_rating, LAYOUT_VIEWLAYOUTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialog_input, LAYOUT_VIEWLAYOUTBOOKREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialog_action, LAYOUT_VIEWLAYOUTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialogTimePicker, LAYOUT_VIEWPAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.dialogSongRow, LAYOUT_VIEWPAGERLAYOUTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.fragmentAlbums, LAYOUT_ARFTPAGELAYOUTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.fragmentFolderList, LAYOUT_ARFTPAGELAYOUTBOOKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.baseAlbumGrid, LAYOUT_ARFTPAGELAYOUTBOOKREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.singerRecyclerView, LAYOUT_ARFTPAGELAYOUTBOOKREFRESHCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.songListLayout, LAYOUT_ARFTPAGELAYOUTBOOKREFRESHGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemImageText, LAYOUT_ARFTPAGELAYOUTBOOKRITEMRADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemAlbum, LAYOUT_ARFTPAGELAYOUTGRIDSTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemSongFrame, LAYOUT_ARFTPAGELAYOUTSONGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.downloadItem, LAYOUT_ARFTPAGELAYOUTSONGITEMBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.folderItem, LAYOUT_ARFTPAGELAYOUTSONGITEMCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.languageItem, LAYOUT_ARFTPAGELAYOUTSONGITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.musicPlayItem, LAYOUT_ARFTPAGELAYOUTSONGITEMRADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemPlaylist, LAYOUT_ARFTPAGELAYOUTXSEEKBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.trackItem, LAYOUT_ARFTPAGERADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.reverbItem, LAYOUT_ARGAROUDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.searchListItem, LAYOUT_ARGREENROUNDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemSongCover, LAYOUT_ARGRIDDETAILPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemSongCoverAlt, LAYOUT_ARGRIDDETAILPAGEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.itemTheme, LAYOUT_ARGRIDDETAILPAGECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.layoutLinearRoot, LAYOUT_ARGRIDPAGEFRAGMENTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.layoutSection, LAYOUT_ARGRIDPAGEFRAGMENTREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.gridSectionLayout, LAYOUT_ARGRIDPAGEFRAGMENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.layoutRadioGroup, LAYOUT_ARGRIDREFRESHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.layoutVerticalSeekBar, LAYOUT_ARGRIDREFRESHPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.layoutItemSingle, LAYOUT_ARHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PrimaryResIds.layoutLabelCard, LAYOUT_ATM);
  }

  /**
   * Lets the data binding framework consult another mapper for layout ids that this class does not
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly one dependency, and a new list is built on each call, so
    // callers can't alter a shared list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root path: a layout id absent from the table gives 0 and ends in null, a known id with
   * an untagged root view throws, and otherwise the id is sent to one of the two group factories.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and no local constant is 0, so the check
    // below filters out layouts this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name that the group factories compare against; the
      // binding can't be chosen without it.
      final Object tag = view.getTag();
      if(tag == null) {
        // Fails with a RuntimeException before any construction when the tag is missing, rather
        // than handing the factories a null they would then reject with an
        // IllegalArgumentException.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Layouts are handled in groups of 50 per factory method
      switch((localizedLayoutId-1)/50) {
        // Constants 1 to 50 land here; for example, constant 50 gives (50 - 1) / 50 = 0.
        case 0: {
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Constants 51 to 60 land here; for example, constant 51 gives (51 - 1) / 50 = 1 and
        // constant 60 gives 59 / 50 = 1.
        case 1: {
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table. A group index above 1 cannot occur while 60
    // is the largest constant.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once, and a known layout whose first
   * view has no tag throws. Past that check no case builds a binding, so the method returns null
   * for any layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array can't raise an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    // No layout in this table is built here from several root views, so a tagged known layout also
    // ends in null.
    return null;
  }

  /**
   * Converts a layout name tag into a resource id through NameToIdTable and returns 0 when there
   * is no match, the same "unknown" value the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles a null tag before the map is touched, so the caller gets 0 instead of whatever
    // HashMap.get does with a null key.
    if (tag == null) {
      return 0;
    }
    // The first access to NameToIdTable.nameToId runs that nested class's static block, so the
    // name map is filled on the first call here, not when this class loads.
    Integer tmpVal = NameToIdTable.nameToId.get(tag);
    // The check prevents a NullPointerException when a missing key's null is unboxed; the method
    // returns 0 in that case.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every binding variable id; no id-to-name table is kept in this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds bindings for constants 1 to 50. Each case compares the tag with that layout's expected
   * name and either constructs the binding or throws. A constant outside its switch, such as 55
   * passed directly, falls through to null, so callers should route through getDataBinder's
   * grouping.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Reached for PrimaryResIds.activityAboutMe, constant 1. The decoded name is the receiver of
      // equals, so a tag that is not an equal String, including one of another type, fails the
      // check.
      case  LAYOUT_AUDIOTEXTLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TextListBindingImpl(bindingComponent, view);
        }
        // String concatenation turns the tag into text with its toString, so the exception message
        // ends with the tag that was actually found.
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityBase, constant 2; a matching tag yields a
      // FitsRootBindingImpl over the same root view.
      case  LAYOUT_BOOKTEXTLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FitsRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityDownloadTaskList, constant 3; the binding built is
      // PlaylistBindingImpl.
      case  LAYOUT_CHECKFIV: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PlaylistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.ACTIVITY_EQUALIZER, constant 4; the binding built is
      // PlayerBindingImpl.
      case  LAYOUT_CHECKLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityFilePicker, constant 5; this case constructs
      // SongListScreenBinding directly, not an Impl subclass.
      case  LAYOUT_CHECKLAYOUTBINDING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SongListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityImageCrop, constant 6; the binding built is
      // CropFrameBinding.
      case  LAYOUT_CHECKLAYOUTBINDINGJAVA: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new CropFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityLanguageSupportList, constant 7; the binding built is
      // RecyclerScreenBinding.
      case  LAYOUT_CHECKPUBVIEW: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RecyclerScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityMain, constant 8; the binding built is
      // MainScreenBindingImpl.
      case  LAYOUT_COLUMNLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new MainScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.musicPlayLayout, constant 9; the binding built is
      // MusicPlayerBinding.
      case  LAYOUT_COLUMNLAYOUTBINDING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new MusicPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityModelDetailList, constant 10; the binding built is
      // MusicPlayListBinding.
      case  LAYOUT_COLUMNLAYOUTBINDINGJAVA: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new MusicPlayListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.playListDetailLayout, constant 11; the binding built is
      // PlaybackListBindingImpl.
      case  LAYOUT_COLUMNLAYOUTCHECK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PlaybackListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.ACTIVITY_PLAY_SONG_QUEUE, constant 12; the binding built is
      // TopBarListBindingImpl.
      case  LAYOUT_COLUMNLAYOUTRADIO: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TopBarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityPrivacyPolicy, constant 13; the binding built is
      // HeaderFrameBindingImpl.
      case  LAYOUT_DETAILITEMLAYOUTBINDING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new HeaderFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityRadarScan, constant 14; the binding built is
      // RadarTopBarBindingImpl.
      case  LAYOUT_DETAILITEMLAYOUTBINDINGIMPL: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RadarTopBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.searchTopBar, constant 15; the binding built is
      // SearchTopBarBindingImpl.
      case  LAYOUT_LINEITEMLAYOUTRADIO: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SearchTopBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.searchActivityLayout, constant 16; the binding built is
      // MainPagerBindingImpl.
      case  LAYOUT_RADIOFIV: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new MainPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activitySplash, constant 17; the binding built is
      // FrameBindingImpl.
      case  LAYOUT_STRINGLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.recycler_card, constant 18; the binding built is
      // ToolbarScreenBinding.
      case  LAYOUT_STRINGLAYOUTBINDING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ToolbarScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.activityUserPolicy, constant 19; the binding built is
      // CompactHeaderBinding.
      case  LAYOUT_STRINGLAYOUTBOOK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new CompactHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.recyclerBase, constant 20; the binding built is
      // RecyclerRowBinding.
      case  LAYOUT_STRINGLAYOUTREFRESH: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RecyclerRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.panelPair, constant 21; the binding built is
      // PanelPairBindingImpl.
      case  LAYOUT_STRINGLAYOUTTHIR: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new PanelPairBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialog_message, constant 22; the binding built is
      // TripleTextBindingImpl.
      case  LAYOUT_STRINGLAYOUTTWO: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TripleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.baseEditForm, constant 23; the binding built is EditFormBinding.
      case  LAYOUT_TEXTFIV: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new EditFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.baseTextGrid, constant 24; the binding built is TextGridBinding.
      case  LAYOUT_TEXTVIEWLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TextGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemDetail, constant 25; the binding built is
      // ItemDetailBindingImpl.
      case  LAYOUT_VIEW: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.editor, constant 26; the binding built is EditorBindingImpl.
      case  LAYOUT_VIEWLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new EditorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialogRecycler, constant 27; the binding built is
      // RecyclerBindingImpl.
      case  LAYOUT_VIEWLAYOUTBINDING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.policyDialog, constant 28; the binding built is
      // FiveTextBindingImpl.
      case  LAYOUT_VIEWLAYOUTBINDINGJAVA: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FiveTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialogTitle, constant 29; the binding built is TitleBindingImpl.
      case  LAYOUT_VIEWLAYOUTBINDINGLIST: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialog_rating, constant 30; the binding built is
      // RatingCardBindingImpl.
      case  LAYOUT_VIEWLAYOUTBOOK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RatingCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialog_input, constant 31; the binding built is
      // EditTextDialogBinding.
      case  LAYOUT_VIEWLAYOUTBOOKREFRESH: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new EditTextDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialog_action, constant 32; the binding built is
      // CardTextBinding.
      case  LAYOUT_VIEWLAYOUTCHECK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new CardTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialogTimePicker, constant 33; the binding built is
      // TimePickerBinding.
      case  LAYOUT_VIEWPAGERLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TimePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.dialogSongRow, constant 34; the binding built is
      // SongRowBindingImpl.
      case  LAYOUT_VIEWPAGERLAYOUTBINDING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SongRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.fragmentAlbums, constant 35; the binding built is
      // RecyclerRefreshBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTBOOK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RecyclerRefreshBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.fragmentFolderList, constant 36; the binding built is
      // RefreshListBinding.
      case  LAYOUT_ARFTPAGELAYOUTBOOKITEM: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.baseAlbumGrid, constant 37; the binding built is
      // AlbumGridBinding.
      case  LAYOUT_ARFTPAGELAYOUTBOOKREFRESH: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new AlbumGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.singerRecyclerView, constant 38; the binding built is
      // SwipeListBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTBOOKREFRESHCHECK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SwipeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.songListLayout, constant 39; the binding built is
      // RefreshListAltBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTBOOKREFRESHGRID: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RefreshListAltBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemImageText, constant 40; the binding built is
      // ImageTextBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTBOOKRITEMRADIO: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemAlbum, constant 41; the binding built is
      // EqualRatioBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTGRIDSTRING: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new EqualRatioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemSongFrame, constant 42; the binding built is
      // SongItemBindingImpl. Constant 44 builds the separate SongItemBinding class, so the two
      // must not be swapped.
      case  LAYOUT_ARFTPAGELAYOUTSONGITEM: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SongItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.downloadItem, constant 43; the binding built is
      // ProgressItemBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTSONGITEMBOOK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ProgressItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.folderItem, constant 44; the binding built is SongItemBinding
      // itself, not the Impl used for constant 42.
      case  LAYOUT_ARFTPAGELAYOUTSONGITEMCHECK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SongItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.languageItem, constant 45; the binding built is IconRowBinding.
      case  LAYOUT_ARFTPAGELAYOUTSONGITEMLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new IconRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.musicPlayItem, constant 46; the binding built is
      // ProgressRowBinding.
      case  LAYOUT_ARFTPAGELAYOUTSONGITEMRADIO: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ProgressRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemPlaylist, constant 47; the binding built is
      // IconTextBindingImpl.
      case  LAYOUT_ARFTPAGELAYOUTXSEEKBAR: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new IconTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.trackItem, constant 48; the binding built is
      // TrackItemBindingImpl.
      case  LAYOUT_ARFTPAGERADIO: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new TrackItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.reverbItem, constant 49; the binding built is CardBinding.
      case  LAYOUT_ARGAROUDVIEW: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.searchListItem, constant 50, the last value that (id - 1) / 50
      // maps to group 0; the binding built is ListPanelBinding.
      case  LAYOUT_ARGREENROUNDVIEW: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ListPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
    }
    // Reached for constants outside 1 to 50, which getDataBinder's grouping does not send here.
    return null;
  }

  /**
   * Builds bindings for constants 51 to 60 with the same tag check and exception as the first
   * group. Any other constant, such as 8 passed directly, falls through to null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Reached for PrimaryResIds.itemSongCover, constant 51; the binding built is
      // CoverHeaderBindingImpl.
      case  LAYOUT_ARGRIDDETAILPAGE: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new CoverHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemSongCoverAlt, constant 52; the binding built is
      // CoverHeaderAltBindingImpl.
      case  LAYOUT_ARGRIDDETAILPAGEBOOK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new CoverHeaderAltBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.itemTheme, constant 53; the binding built is
      // FrameImageBindingImpl.
      case  LAYOUT_ARGRIDDETAILPAGECHECK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new FrameImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.layoutLinearRoot, constant 54; the binding built is
      // LinearRootBindingImpl.
      case  LAYOUT_ARGRIDPAGEFRAGMENTBOOK: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new LinearRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.layoutSection, constant 55; the binding built is
      // SectionBindingImpl.
      case  LAYOUT_ARGRIDPAGEFRAGMENTREFRESH: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new SectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.gridSectionLayout, constant 56; the binding built is
      // GridSectionBindingImpl.
      case  LAYOUT_ARGRIDPAGEFRAGMENTTEST: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new GridSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.layoutRadioGroup, constant 57; the binding built is
      // RadioGroupBindingImpl.
      case  LAYOUT_ARGRIDREFRESHLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new RadioGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.layoutVerticalSeekBar, constant 58; the binding built is
      // VerticalSeekBarBinding.
      case  LAYOUT_ARGRIDREFRESHPAGE: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new VerticalSeekBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.layoutItemSingle, constant 59; the binding built is
      // ItemSingleBinding.
      case  LAYOUT_ARHOMEPAGE: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new ItemSingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
      // Reached for PrimaryResIds.layoutLabelCard, constant 60, the highest constant; the binding
      // built is LabelCardBindingImpl.
      case  LAYOUT_ATM: {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
          return new LabelCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
      }
    }
    // Reached for constants outside 51 to 60.
    return null;
  }

  /**
   * Being abstract and holding only static data, this class is never instantiated; it exists so
   * that its map is built on first use by getLayoutId rather than when the outer class loads.
   */
  public abstract static class NameToIdTable {
    /**
     * Maps layout name strings to PrimaryResIds layout ids for getLayoutId; 60 is only the initial
     * capacity, not a limit.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(60);

    static {
      // The puts run in the same resource order as the outer lookup table. Under HashMap rules, a
      // name decoded twice would keep only the resource id of its last put, and getLayoutId would
      // return that id.
      nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityAboutMe);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityBase);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityDownloadTaskList);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.ACTIVITY_EQUALIZER);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityFilePicker);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityImageCrop);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityLanguageSupportList);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityMain);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.musicPlayLayout);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityModelDetailList);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.playListDetailLayout);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.ACTIVITY_PLAY_SONG_QUEUE);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityPrivacyPolicy);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityRadarScan);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.searchTopBar);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.searchActivityLayout);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activitySplash);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.recycler_card);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.activityUserPolicy);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.recyclerBase);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.panelPair);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialog_message);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.baseEditForm);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.baseTextGrid);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemDetail);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.editor);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialogRecycler);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.policyDialog);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialogTitle);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialog_rating);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialog_input);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialog_action);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialogTimePicker);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.dialogSongRow);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.fragmentAlbums);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.fragmentFolderList);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.baseAlbumGrid);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.singerRecyclerView);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.songListLayout);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemImageText);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemAlbum);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemSongFrame);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.downloadItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.folderItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.languageItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.musicPlayItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemPlaylist);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.trackItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.reverbItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.searchListItem);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemSongCover);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemSongCoverAlt);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.itemTheme);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.layoutLinearRoot);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.layoutSection);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.gridSectionLayout);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.layoutRadioGroup);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.layoutVerticalSeekBar);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.layoutItemSingle);
            nameToId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrimaryResIds.layoutLabelCard);
    }
  }
}
