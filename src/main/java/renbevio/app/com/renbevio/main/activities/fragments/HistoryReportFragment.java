/*
 * Shows a list of work-report items passed in as JSON, with up to five weekly column captions and
 * a heading that names the current month. getInstance serializes the list with Gson into the
 * argument bundle. onCreateView inflates the binding, copies the views out through initBindings,
 * parses the bundle back into facts through readBundle, and tells the host LoadActivity to show
 * the toolbar and record this fragment as selected. onActivityCreated then relies on those views
 * and that list: it reveals captions, wires the RecyclerView to a new adapter and fills the
 * heading. The host must be a LoadActivity, since both casts assume it.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentHistoryReportBinding;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.WorkReportHistoryListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryReportFragment extends Fragment implements InitBindings {

    /**
     * Assigned from the binding in initBindings, so these fields are null until onCreateView has
     * run.
     */
    RecyclerView reportList;

    TextView capFact0;
    TextView capFact1;
    TextView capFact2;
    TextView capFact3;
    TextView capFact4;
    TextView capText;



    /**
     * Parsed from the arguments by readBundle. It stays null when the fragment has no arguments or
     * parsing fails.
     */
    private List<WorkReportItem> facts;
    private WorkReportHistoryListAdapter adapter;
    private FragmentHistoryReportBinding binding;
    private View view;

    private static final String FRAGMENT_WORK_REP_HISTORY = "fragment_work_rep_history";
    private static final int LAYOUT = R.layout.fragment_history_report;


    public HistoryReportFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the list as one JSON string under FRAGMENT_WORK_REP_HISTORY, so it lives in the
     * argument bundle that the framework keeps when it recreates the fragment. readBundle reads it
     * back with the same key.
     */
    public static HistoryReportFragment getInstance(List<WorkReportItem> facts) {

        Bundle args = new Bundle();
        HistoryReportFragment fragment = new HistoryReportFragment();
        Gson gson = new Gson();

        args.putString(FRAGMENT_WORK_REP_HISTORY, gson.toJson(facts));

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHistoryReportBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // initBindings must come before any use of the view fields, and readBundle must fill facts
        // before onActivityCreated reads it.
        initBindings();
        readBundle(getArguments());

        ((LoadActivity) getActivity()).showToolBar(true, getActivity().getString(R.string.history_short));

        ((LoadActivity)getActivity()).setSelectedFragment(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The first item's weekly list decides how many captions appear. With three weeks, h
            // runs 0 to 2 and capFact0 to capFact2 become visible. Indexes above 4 match no case,
            // so at most five show. An empty or null list throws here, and the catch logs it and
            // leaves the layout's visibility as it was.
            for (int h = 0; h < facts.get(0).getFactByWeek().size(); h++) {
                switch (h){
                    case 0:
                        capFact0.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        capFact1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        capFact2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        capFact3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        capFact4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The divider takes the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager, so dividers run between rows.
        adapter = new WorkReportHistoryListAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(reportList.getContext(),
                llm.getOrientation());
        reportList.addItemDecoration(dividerItemDecoration);
        reportList.setLayoutManager(llm);
        reportList.setAdapter(adapter);

        // The adapter gets the same list instance that readBundle produced, including null when no
        // arguments were given.
        adapter.setWorkReportItems(facts);

        // Calendar.MONTH is zero-based, so it indexes report_month directly. In March the index is
        // 2, and the array needs twelve entries for every month to resolve.
        capText.setText(getActivity().getString(R.string.work_report_hitory_cap) + " " + getResources().getStringArray(R.array.report_month)[Calendar.getInstance().get(Calendar.MONTH)]);



    }

    private void readBundle(Bundle bundle) {
        try {
            if (bundle != null) {
                // The anonymous TypeToken subclass captures the generic ArrayList<WorkReportItem>
                // type. Gson needs it to build WorkReportItem elements rather than generic maps.
                Type res = new TypeToken<ArrayList<WorkReportItem>>() {
                }.getType();
                facts = new Gson().fromJson(bundle.getString(FRAGMENT_WORK_REP_HISTORY), res);

            }
        } catch (Exception ex) {
            // On a parse failure the user gets a short notice and the activity goes back, with
            // facts left unset.
            ex.printStackTrace();
            ActivityUtils.showShortToast(getActivity(), getString(R.string.no_history_found));
            getActivity().onBackPressed();
        }
    }

    @Override
    public void initBindings() {
        capText = binding.capText;
        capFact0 = binding.capFact0;
        capFact1 = binding.capFact1;
        capFact2 = binding.capFact2;
        capFact3 = binding.capFact3;
        capFact4 = binding.capFact4;

        reportList = binding.reportList;
    }
}
