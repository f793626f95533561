/*
 * Maps layout resource ids to data-binding classes and maps view tag strings back to those layout
 * ids. getLayoutId turns a tag such as "layout/activity_game_0" into an R.layout constant, and
 * getDataBinder takes such a constant and hands the view to the matching binding class's static
 * bind method. Both switches cover the same set of layouts, so a successful getLayoutId result is
 * always a value getDataBinder recognises. convertBrIdToString is a separate lookup from a numeric
 * id to a binding variable name, backed by a static array in a nested holder class. No instance
 * state exists, so any instance behaves the same as any other.
 */
package android.databinding;

import android.view.View;

import com.torvero.zcx.databinding.ActivityAddOrEditAddressBinding;
import com.torvero.zcx.databinding.ActivityAddressManagerBinding;
import com.torvero.zcx.databinding.ActivityApplyAfterSalesBinding;
import com.torvero.zcx.databinding.ActivityApplyAfterSalesMsgBinding;
import com.torvero.zcx.databinding.ActivityApplyForAfterSalesDetailsBinding;
import com.torvero.zcx.databinding.ActivityApplyForAfterSalesListBinding;
import com.torvero.zcx.databinding.ActivityCategoryGoodsBinding;
import com.torvero.zcx.databinding.ActivityCategoryProjectBinding;
import com.torvero.zcx.databinding.ActivityCheckDirectoryBinding;
import com.torvero.zcx.databinding.ActivityCommentOrderBinding;
import com.torvero.zcx.databinding.ActivityFreeTrialHeaderBinding;
import com.torvero.zcx.databinding.ActivityGameBinding;
import com.torvero.zcx.databinding.ActivityGenerateProveBinding;
import com.torvero.zcx.databinding.ActivityGoodsCommentBinding;
import com.torvero.zcx.databinding.ActivityGoodsDetailsBinding;
import com.torvero.zcx.databinding.ActivityGoodsShoppingBinding;
import com.torvero.zcx.databinding.ActivityInvitationToEarnMoneyBinding;
import com.torvero.zcx.databinding.ActivityKnowLedgeHistoryBinding;
import com.torvero.zcx.databinding.ActivityKnowledgeOfColumnBinding;
import com.torvero.zcx.databinding.ActivityLearningEBooksBinding;
import com.torvero.zcx.databinding.ActivityLearningExperienceBinding;
import com.torvero.zcx.databinding.ActivityLearningMutiClassBinding;
import com.torvero.zcx.databinding.ActivityLearningSingleClassBinding;
import com.torvero.zcx.databinding.ActivityMyCollectBinding;
import com.torvero.zcx.databinding.ActivityMyGoodsOrderBinding;
import com.torvero.zcx.databinding.ActivityMyProjectBinding;
import com.torvero.zcx.databinding.ActivityOnlineRegistrationBinding;
import com.torvero.zcx.databinding.ActivityOrderAndSettlementBinding;
import com.torvero.zcx.databinding.ActivityOrderDetailsBinding;
import com.torvero.zcx.databinding.ActivityPayResultBinding;
import com.torvero.zcx.databinding.ActivityProjectPlanningBinding;
import com.torvero.zcx.databinding.ActivityProjectPlanningDetailsBinding;
import com.torvero.zcx.databinding.ActivitySaveProveBinding;
import com.torvero.zcx.databinding.ActivitySearchGoodsBinding;
import com.torvero.zcx.databinding.ActivitySearchProjectBinding;
import com.torvero.zcx.databinding.ActivityVipDetailsBinding;
import com.torvero.zcx.databinding.AnswerFgtBinding;
import com.torvero.zcx.databinding.AskQuestionDetailsHeaderBinding;
import com.torvero.zcx.databinding.FragmentExportQueAndAwserBinding;
import com.torvero.zcx.databinding.FragmentLearningExpBinding;
import com.torvero.zcx.databinding.ItemQuestionDetailsBinding;
import com.torvero.zcx.databinding.LayoutChooseGoodsAttrBinding;
import com.torvero.zcx.databinding.LayoutInviteToEarnMoneyHeaderBinding;
import com.torvero.zcx.databinding.LayoutLearnHeaderPeiChartBinding;
import com.torvero.zcx.databinding.LayoutProjectPlanHeaderBinding;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.databinding.LayoutShoppingHeaderBinding;
import com.torvero.zcx.databinding.QuestionDetailsHeaderBinding;

/**
 * Silences the unused-declaration inspection for the class and its members; several of them are
 * package-private and have no caller inside this class.
 */
@SuppressWarnings("UnusedDeclaration")
class DataBinderMapper {
    /**
     * Declared static final with a literal value, so it is a compile-time constant that other code
     * in the package can read without creating an instance.
     */
    final static int TARGET_MIN_SDK = 17;
    /**
     * Takes no arguments and sets no fields, because every lookup below works from switch
     * statements or static data.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and returns whatever that class's bind(view,
     * bindingComponent) produces. The view and component are passed through untouched, including
     * when the component is null. An id with no case here yields null, so callers must check for
     * null before using the result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
        // Case labels must be compile-time constants, so this switch relies on the R.layout fields
        // being constant ints. A new layout that needs binding must get a case here and a matching
        // tag case in getLayoutId, or it will silently map to null in one of them.
        switch(layoutId) {
                // Each case pairs one layout constant with one binding class and returns at once,
                // so no case falls through into the next.
                case com.torvero.zcx.R.layout.activity_add_or_edit_address:
                    return ActivityAddOrEditAddressBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_address_manager:
                    return ActivityAddressManagerBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_apply_after_sales:
                    return ActivityApplyAfterSalesBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_apply_after_sales_msg:
                    return ActivityApplyAfterSalesMsgBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_apply_for_after_sales_details:
                    return ActivityApplyForAfterSalesDetailsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_apply_for_after_sales_list:
                    return ActivityApplyForAfterSalesListBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_category_goods:
                    return ActivityCategoryGoodsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_category_project:
                    return ActivityCategoryProjectBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_check_directory:
                    return ActivityCheckDirectoryBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_comment_order:
                    return ActivityCommentOrderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_free_trial_header:
                    return ActivityFreeTrialHeaderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_game:
                    return ActivityGameBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_generate_prove:
                    return ActivityGenerateProveBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_goods_comment:
                    return ActivityGoodsCommentBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_goods_details:
                    return ActivityGoodsDetailsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_goods_shopping:
                    return ActivityGoodsShoppingBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_invitation_to_earn_money:
                    return ActivityInvitationToEarnMoneyBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_know_ledge_history:
                    return ActivityKnowLedgeHistoryBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_knowledge_of_column:
                    return ActivityKnowledgeOfColumnBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_learning_e_books:
                    return ActivityLearningEBooksBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_learning_experience:
                    return ActivityLearningExperienceBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_learning_muti_class:
                    return ActivityLearningMutiClassBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_learning_single_class:
                    return ActivityLearningSingleClassBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_my_collect:
                    return ActivityMyCollectBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_my_goods_order:
                    return ActivityMyGoodsOrderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_my_project:
                    return ActivityMyProjectBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_online_registration:
                    return ActivityOnlineRegistrationBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_order_and_settlement:
                    return ActivityOrderAndSettlementBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_order_details:
                    return ActivityOrderDetailsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_pay_result:
                    return ActivityPayResultBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_project_planning:
                    return ActivityProjectPlanningBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_project_planning_details:
                    return ActivityProjectPlanningDetailsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_save_prove:
                    return ActivitySaveProveBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_search_goods:
                    return ActivitySearchGoodsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_search_project:
                    return ActivitySearchProjectBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.activity_vip_details:
                    return ActivityVipDetailsBinding.bind(view, bindingComponent);
                // Layouts named with answer_, ask_, fragment_, item_, layout_ and question_
                // prefixes go through the same bind call as the activity_ ones; the switch makes
                // no distinction by how a layout is used.
                case com.torvero.zcx.R.layout.answer_fgt:
                    return AnswerFgtBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.ask_question_details_header:
                    return AskQuestionDetailsHeaderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.fragment_export_que_and_awser:
                    return FragmentExportQueAndAwserBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.fragment_learning_exp:
                    return FragmentLearningExpBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.item_question_details:
                    return ItemQuestionDetailsBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.layout_choose_goods_attr:
                    return LayoutChooseGoodsAttrBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.layout_invite_to_earn_money_header:
                    return LayoutInviteToEarnMoneyHeaderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.layout_learn_header_pei_chart:
                    return LayoutLearnHeaderPeiChartBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.layout_project_plan_header:
                    return LayoutProjectPlanHeaderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.layout_ref_load:
                    return LayoutRefLoadBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.layout_shopping_header:
                    return LayoutShoppingHeaderBinding.bind(view, bindingComponent);
                case com.torvero.zcx.R.layout.question_details_header:
                    return QuestionDetailsHeaderBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matched no case, for example 0 from a failed getLayoutId
        // lookup or the id of a layout without binding support.
        return null;
    }

    /**
     * Returns null for every input: neither the views array nor layoutId is examined, so a caller
     * that binds several root views gets no binding from this mapper and must handle the null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Converts a view's tag into a layout resource id, returning 0 when the tag is null or not
     * recognised. Only tags of the exact form "layout/<name>_0" for the listed names are accepted.
     * For example "layout/activity_game_0" returns R.layout.activity_game, while
     * "layout/activity_game_1", "layout/activity_game" or "Layout/activity_game_0" fail every
     * equals check and return 0.
     */
    int getLayoutId(String tag) {
        // The null check must come before hashCode, which would throw a NullPointerException on a
        // null tag.
        if (tag == null) {
            return 0;
        }
        // Switch on the tag's hash, then confirm the exact tag with equals
        final int code = tag.hashCode();
        // Switching on an int first narrows the search to at most one candidate string, so only
        // one equals comparison runs per call. The labels are listed in ascending numeric order,
        // but the order has no effect on which case is taken.
        switch(code) {
            // The break matters when an unrelated tag shares this hash: equals fails, control
            // leaves the switch and falls to the final return 0 instead of running into the next
            // case block.
            case -2113708972: {
                // equals is case-sensitive and compares the whole string, so a tag that merely
                // shares the hash or differs only in letter case is rejected here.
                if(tag.equals("layout/activity_category_project_0")) {
                    return com.torvero.zcx.R.layout.activity_category_project;
                }
                break;
            }
            case -1962472227: {
                if(tag.equals("layout/activity_learning_muti_class_0")) {
                    return com.torvero.zcx.R.layout.activity_learning_muti_class;
                }
                break;
            }
            case -1943453024: {
                if(tag.equals("layout/activity_apply_after_sales_msg_0")) {
                    return com.torvero.zcx.R.layout.activity_apply_after_sales_msg;
                }
                break;
            }
            case -1839370458: {
                if(tag.equals("layout/activity_vip_details_0")) {
                    return com.torvero.zcx.R.layout.activity_vip_details;
                }
                break;
            }
            case -1776093805: {
                if(tag.equals("layout/activity_my_collect_0")) {
                    return com.torvero.zcx.R.layout.activity_my_collect;
                }
                break;
            }
            case -1722863327: {
                if(tag.equals("layout/item_question_details_0")) {
                    return com.torvero.zcx.R.layout.item_question_details;
                }
                break;
            }
            case -1653633123: {
                if(tag.equals("layout/layout_learn_header_pei_chart_0")) {
                    return com.torvero.zcx.R.layout.layout_learn_header_pei_chart;
                }
                break;
            }
            case -1621001171: {
                if(tag.equals("layout/activity_goods_shopping_0")) {
                    return com.torvero.zcx.R.layout.activity_goods_shopping;
                }
                break;
            }
            case -1505185986: {
                if(tag.equals("layout/activity_search_project_0")) {
                    return com.torvero.zcx.R.layout.activity_search_project;
                }
                break;
            }
            case -1487319346: {
                if(tag.equals("layout/activity_my_goods_order_0")) {
                    return com.torvero.zcx.R.layout.activity_my_goods_order;
                }
                break;
            }
            case -1360061420: {
                if(tag.equals("layout/fragment_export_que_and_awser_0")) {
                    return com.torvero.zcx.R.layout.fragment_export_que_and_awser;
                }
                break;
            }
            case -1322628090: {
                if(tag.equals("layout/activity_know_ledge_history_0")) {
                    return com.torvero.zcx.R.layout.activity_know_ledge_history;
                }
                break;
            }
            case -1314026813: {
                if(tag.equals("layout/activity_add_or_edit_address_0")) {
                    return com.torvero.zcx.R.layout.activity_add_or_edit_address;
                }
                break;
            }
            case -1311706365: {
                if(tag.equals("layout/activity_knowledge_of_column_0")) {
                    return com.torvero.zcx.R.layout.activity_knowledge_of_column;
                }
                break;
            }
            // Same pattern as every other case: one candidate string per hash value, an exact
            // equals check, and a break that sends any hash collision to the not-found result.
            case -1006595093: {
                if(tag.equals("layout/activity_learning_e_books_0")) {
                    return com.torvero.zcx.R.layout.activity_learning_e_books;
                }
                break;
            }
            case -987566818: {
                if(tag.equals("layout/activity_order_and_settlement_0")) {
                    return com.torvero.zcx.R.layout.activity_order_and_settlement;
                }
                break;
            }
            case -775291791: {
                if(tag.equals("layout/activity_learning_experience_0")) {
                    return com.torvero.zcx.R.layout.activity_learning_experience;
                }
                break;
            }
            case -537959445: {
                if(tag.equals("layout/activity_online_registration_0")) {
                    return com.torvero.zcx.R.layout.activity_online_registration;
                }
                break;
            }
            case -449829929: {
                if(tag.equals("layout/activity_order_details_0")) {
                    return com.torvero.zcx.R.layout.activity_order_details;
                }
                break;
            }
            case -355696900: {
                if(tag.equals("layout/activity_check_directory_0")) {
                    return com.torvero.zcx.R.layout.activity_check_directory;
                }
                break;
            }
            case -259448894: {
                if(tag.equals("layout/activity_my_project_0")) {
                    return com.torvero.zcx.R.layout.activity_my_project;
                }
                break;
            }
            case -169907006: {
                if(tag.equals("layout/activity_project_planning_details_0")) {
                    return com.torvero.zcx.R.layout.activity_project_planning_details;
                }
                break;
            }
            case -94556827: {
                if(tag.equals("layout/layout_shopping_header_0")) {
                    return com.torvero.zcx.R.layout.layout_shopping_header;
                }
                break;
            }
            case 26998737: {
                if(tag.equals("layout/activity_category_goods_0")) {
                    return com.torvero.zcx.R.layout.activity_category_goods;
                }
                break;
            }
            case 74561151: {
                if(tag.equals("layout/activity_project_planning_0")) {
                    return com.torvero.zcx.R.layout.activity_project_planning;
                }
                break;
            }
            case 140134480: {
                if(tag.equals("layout/activity_pay_result_0")) {
                    return com.torvero.zcx.R.layout.activity_pay_result;
                }
                break;
            }
            case 146244238: {
                if(tag.equals("layout/activity_generate_prove_0")) {
                    return com.torvero.zcx.R.layout.activity_generate_prove;
                }
                break;
            }
            case 194957263: {
                if(tag.equals("layout/activity_free_trial_header_0")) {
                    return com.torvero.zcx.R.layout.activity_free_trial_header;
                }
                break;
            }
            case 204582185: {
                if(tag.equals("layout/ask_question_details_header_0")) {
                    return com.torvero.zcx.R.layout.ask_question_details_header;
                }
                break;
            }
            case 252088686: {
                if(tag.equals("layout/activity_game_0")) {
                    return com.torvero.zcx.R.layout.activity_game;
                }
                break;
            }
            // The short tag "layout/answer_fgt_0" follows the same "layout/" prefix and "_0"
            // suffix as the longer ones; nothing in the lookup depends on tag length.
            case 556758472: {
                if(tag.equals("layout/answer_fgt_0")) {
                    return com.torvero.zcx.R.layout.answer_fgt;
                }
                break;
            }
            case 1032833503: {
                if(tag.equals("layout/activity_goods_details_0")) {
                    return com.torvero.zcx.R.layout.activity_goods_details;
                }
                break;
            }
            case 1055003887: {
                if(tag.equals("layout/question_details_header_0")) {
                    return com.torvero.zcx.R.layout.question_details_header;
                }
                break;
            }
            case 1156603526: {
                if(tag.equals("layout/layout_invite_to_earn_money_header_0")) {
                    return com.torvero.zcx.R.layout.layout_invite_to_earn_money_header;
                }
                break;
            }
            case 1247192086: {
                if(tag.equals("layout/activity_save_prove_0")) {
                    return com.torvero.zcx.R.layout.activity_save_prove;
                }
                break;
            }
            case 1289552414: {
                if(tag.equals("layout/layout_project_plan_header_0")) {
                    return com.torvero.zcx.R.layout.layout_project_plan_header;
                }
                break;
            }
            case 1320113411: {
                if(tag.equals("layout/layout_choose_goods_attr_0")) {
                    return com.torvero.zcx.R.layout.layout_choose_goods_attr;
                }
                break;
            }
            case 1339573271: {
                if(tag.equals("layout/activity_apply_for_after_sales_list_0")) {
                    return com.torvero.zcx.R.layout.activity_apply_for_after_sales_list;
                }
                break;
            }
            case 1349360851: {
                if(tag.equals("layout/layout_ref_load_0")) {
                    return com.torvero.zcx.R.layout.layout_ref_load;
                }
                break;
            }
            case 1364051592: {
                if(tag.equals("layout/activity_learning_single_class_0")) {
                    return com.torvero.zcx.R.layout.activity_learning_single_class;
                }
                break;
            }
            case 1398813620: {
                if(tag.equals("layout/activity_comment_order_0")) {
                    return com.torvero.zcx.R.layout.activity_comment_order;
                }
                break;
            }
            case 1510879932: {
                if(tag.equals("layout/activity_goods_comment_0")) {
                    return com.torvero.zcx.R.layout.activity_goods_comment;
                }
                break;
            }
            case 1541374999: {
                if(tag.equals("layout/fragment_learning_exp_0")) {
                    return com.torvero.zcx.R.layout.fragment_learning_exp;
                }
                break;
            }
            case 1760395379: {
                if(tag.equals("layout/activity_invitation_to_earn_money_0")) {
                    return com.torvero.zcx.R.layout.activity_invitation_to_earn_money;
                }
                break;
            }
            case 1776841438: {
                if(tag.equals("layout/activity_apply_after_sales_0")) {
                    return com.torvero.zcx.R.layout.activity_apply_after_sales;
                }
                break;
            }
            case 1939314987: {
                if(tag.equals("layout/activity_apply_for_after_sales_details_0")) {
                    return com.torvero.zcx.R.layout.activity_apply_for_after_sales_details;
                }
                break;
            }
            case 1993498216: {
                if(tag.equals("layout/activity_address_manager_0")) {
                    return com.torvero.zcx.R.layout.activity_address_manager;
                }
                break;
            }
            // Last and largest hash label; a tag with any hash value not listed leaves the switch
            // without entering a case.
            case 2114780475: {
                if(tag.equals("layout/activity_search_goods_0")) {
                    return com.torvero.zcx.R.layout.activity_search_goods;
                }
                break;
            }
        }
        // 0 is the not-found value for both null and unrecognised tags; passing it on to
        // getDataBinder returns null because no case matches 0.
        return 0;
    }

    /**
     * Uses the id directly as an index into InnerBrLookup.sKeys, so the position of each string in
     * that array decides which id names it. With the two entries below, id 0 gives "_all", id 1
     * gives "handleClick", and id 2 or id -1 gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so a negative or too-large id returns null instead of throwing
        // ArrayIndexOutOfBoundsException; the upper bound follows the array length, so adding an
        // entry widens the accepted range automatically.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holding the array in a nested static class means the array is built only when InnerBrLookup
     * is first initialised, which happens on the first read of sKeys from convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Index is the id: "_all" sits at 0 and "handleClick" at 1, so inserting or reordering
         * entries shifts the name every later id maps to.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"handleClick"
        };
    }
}
