/*
 * Shows a filterable list of orders for printing and sends their receipts to a connected printer.
 * The list comes from an encrypted request that carries a payment-time window chosen in a time
 * dialog opened from the toolbar title. The toolbar's right button fetches full details for every
 * listed order and queues one print job per order on a thread pool. Print jobs run off the main
 * thread and report back through a main-looper Handler, which updates the button text or shows
 * alert dialogs. The fields items, order and list are shared between the request callbacks, the
 * adapter and the print path.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.OrderPrintBody;
import com.ellezo.myapplication.data.OrderPrintDetails;
import com.ellezo.myapplication.data.OrderPrintList;
import com.ellezo.myapplication.databinding.FragmentStationAgentBinding;
import com.ellezo.myapplication.databinding.ItemOrderPrintBinding;
import com.ellezo.myapplication.dialog.AppointmentTimeDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.fragment.OrderPrintFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.DateUtil;
import com.ellezo.myapplication.uitls.DeliveryTimeUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Fragment hosting the order list, the batch-print button and the time-window dialog; the views
 * are reached only through the binding that is created in onCreateView, so anything that touches
 * binding needs the view to exist.
 */
public class StationAgentFragment extends BaseFragment {
    private FragmentStationAgentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because the callbacks, the adapter and the handler all
        // reach views through it after inflation.
        binding = FragmentStationAgentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private Bundle bundle;
    /**
     * Built once in onViewCreated and reused for every row click, so each start carries the same
     * Intent with a freshly overwritten bundle.
     */
    private Intent intent;
    private WordSnatchListAdapter wordSnatchListAdapter;
    Printer printer = null;
    /**
     * Backing list for the adapter: it is cleared and refilled by getOrderPrintList and read by
     * the batch-print button to collect order ids.
     */
    private List<OrderPrintList.ItemsDTO> items = new ArrayList<>();
    private int pageNum = 1;
    private String longitude = "0.000000";
    private String latitude = "0.000000";
    private int state = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the toolbar below the system bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText("筛选时间");
        binding.layoutBar.preserve.setText("批量打印");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);

        // Confirming this dialog is what re-enables the batch button after a non-empty batch;
        // until then the button stays disabled, so a second batch cannot start while the first is
        // still printing.
        hintDialog = new HintDialog("订单打印", "当前正在打印机响应，是否打印完成", new Monitor() {
            @Override
            public void call() {
                binding.layoutBar.preserve.setClickable(true);
                binding.layoutBar.preserve.setEnabled(true);
            }
        });

        order = new ArrayList<>();
        binding.layoutBar.preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show loading and disable the button before the request so repeated taps cannot
                // send overlapping batches.
                binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                binding.layoutBar.preserve.setClickable(false);
                binding.layoutBar.preserve.setEnabled(false);

                // The reused id list is cleared first so it holds exactly the orders now shown,
                // which come from one list request.
                list.clear();
                for (OrderPrintList.ItemsDTO itemsDTO : items) {
                    list.add(itemsDTO.getOrderId());
                }

                OrderPrintBody orderPrintBody = new OrderPrintBody(list);
                Gson gson = new Gson();
                String toJson = gson.toJson(orderPrintBody);
                // The id list is serialised to JSON and AES-encrypted before sending; the service
                // replies with one details record per order.
                App.getApp().httpNetaddress.getOrderDetailListByOrderId(App.HeaderMap,
                        AESUitls.encrypt(toJson, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")).enqueue(new MyCallbackList<OrderPrintDetails>(getChildFragmentManager(), "筛选时间") {

                    @Override
                    public void succeed(Response<BaseDataList<OrderPrintDetails>> response) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        // An empty reply means nothing to print, so the button is re-enabled here
                        // because the hint dialog, the other way to re-enable it, is never shown.
                        if (response.body().getData().size() == 0) {
                            binding.layoutBar.preserve.setClickable(true);
                            binding.layoutBar.preserve.setEnabled(true);
                        } else {
                            // Details replace the previous batch in order, then each record
                            // becomes its own print task via xml; tasks run on the pool, so this
                            // loop returns before printing finishes.
                            order.clear();
                            order.addAll(response.body().getData());
                            for (OrderPrintDetails datum : order) {
                                xml(binding.getRoot(), datum);
                            }
                            hintDialog.show(getChildFragmentManager(), HintDialog.class.getName());
                        }
                    }
                });
            }
        });

        // GotoActivity is the target for row taps; the fragment arguments are reused as the bundle
        // passed to it.
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        printer = Printer.getInstance();

        wordSnatchListAdapter = new WordSnatchListAdapter();
        binding.rv.setAdapter(wordSnatchListAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);

        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
        // First load sends empty start and end times, which asks for the list without a chosen
        // time window.
        getOrderPrintList("", "");

        // Both slot lists must be filled before the dialog is built, because the dialog receives
        // timeApp and timeApp2 as its data.
        appointmentTime2("00:00", "24:00");
        appointmentTime("00:00", "24:00");
        // The first callback only closes the dialog; the second receives the chosen slot text and
        // reloads the list for that window.
        appointmentTimeDialog = new AppointmentTimeDialog((textView, textView1) -> {
            appointmentTimeDialog.dismiss();
        }, ((start, end) -> {
            // start is the chosen day and slot, "星期一 2024-05-06  10:00 -- 11:00"; a slot may end after midnight.
            String[] chosen = start.trim().split("\\s+");
            // For "星期一 2024-05-06  10:00 -- 11:00", splitting on runs of whitespace gives [星期一,
            // 2024-05-06, 10:00, --, 11:00], so index 1 is the date, 2 the slot start and 4 the
            // slot end.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date from = format.parse(chosen[1] + " " + chosen[2]);
                Date to = format.parse(chosen[1] + " " + chosen[4]);
                // Both ends are parsed on the same date, so a slot such as 23:45 -- 00:45 gives an
                // end of 2024-05-06 00:45, before the start; adding one day makes it 2024-05-07
                // 00:45.
                if (!to.after(from)) {
                    to = new Date(to.getTime() + 24 * 60 * 60 * 1000L);
                }
                // The window is sent to the list request with seconds, as "yyyy-MM-dd HH:mm:ss".
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                getOrderPrintList(time.format(from), time.format(to));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }), timeApp, timeApp2);
        appointmentTimeDialog.setTitle("请选择订单支付时间");
        appointmentTimeDialog.setType("2");
        // Tapping the toolbar title, which reads as the filter label, opens the time dialog.
        binding.layoutBar.title.setOnClickListener(v -> {
            appointmentTimeDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
        });
    }

    /**
     * Requests one list of orders for the given window and rebuilds the adapter data from the
     * reply.
     */
    void getOrderPrintList(String startTime, String endTime) {
        // The body always carries the literal values 1 and 10 and an empty string after the times,
        // whatever the pageNum field holds.
        OrderPrintBody orderPrintBody = new OrderPrintBody(startTime, endTime, 1, 10, "");
        Gson gson = new Gson();
        String toJson = gson.toJson(orderPrintBody);
        App.getApp().httpNetaddress.getOrderPrintList(App.HeaderMap,
                AESUitls.encrypt(toJson, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")).enqueue(new MyCallback<OrderPrintList>(getChildFragmentManager(), "筛选时间") {
            @Override
            public void succeed(Response<BaseData<OrderPrintList>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // Clearing before checking the size means an empty reply leaves the list empty,
                // not showing the previous results.
                items.clear();
                if (response.body().getData().getItems().size() == 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    items.addAll(response.body().getData().getItems());
                }
                // A full refresh is needed because the whole backing list was replaced.
                wordSnatchListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adapter that reads the fragment's items list directly, so its count and contents change
     * whenever getOrderPrintList refills that list.
     */
    class WordSnatchListAdapter extends RecyclerView.Adapter<WordSnatchListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_order_print, viewGroup, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            OrderPrintList.ItemsDTO itemsDTO = items.get(i);
            viewHolder.binding.delivery.setText(itemsDTO.getDelivery());
            // Concatenating with an empty string turns the amount into text, so setText is not
            // called with a number, which TextView would read as a string resource id.
            viewHolder.binding.money.setText("" + itemsDTO.getMoney());
            viewHolder.binding.businessName.setText(itemsDTO.getBusinessName());
            viewHolder.binding.orderId.setText(itemsDTO.getOrderId());
            viewHolder.binding.updateTime.setText(itemsDTO.getUpdateTime());
            String str = "";
            // Maps order state codes 1 to 17 to display labels; any other code leaves the label
            // empty.
            switch (itemsDTO.getState()) {
                case 1:
                    str = "用户未支付";
                    break;
                case 2:
                    str = "用户已支付";
                    break;
                case 3:
                    str = "商家退款已同意";
                    break;
                case 4:
                    str = "商家已取消";
                    break;
                case 5:
                    str = "商家已接单";
                    break;
                case 6:
                    str = "商家已出货";
                    break;
                case 7:
                    str = "骑手配送中";
                    break;
                case 8:
                    str = "用户待取货";
                    break;
                case 9:
                    str = "商家已退款";
                    break;
                case 10:
                    str = "订单已完结";
                    break;
                case 11:
                    str = "商家已拒绝";
                    break;
                case 12:
                    str = "系统已超时";
                    break;
                case 13:
                    str = "商家退款申请中";
                    break;
                case 14:
                    str = "骑手已接单";
                    break;
                case 15:
                    str = "骑手已取消";
                    break;
                case 16:
                    str = "用户已取消";
                    break;
                case 17:
                    str = "退款取消";
                    break;
            }
            viewHolder.binding.mergeId.setText(itemsDTO.getMergeId());
            viewHolder.binding.state.setText(str);
            viewHolder.binding.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment's arguments bundle is written to in place, so these keys are
                    // overwritten on every tap; getArguments must not have returned null for this
                    // to work.
                    bundle.putString("HeiSe", "1");
                    bundle.putString("orderId", itemsDTO.getOrderId());
                    bundle.putString("fragment", OrderPrintFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    // Opens GotoActivity, which receives the bundle naming OrderPrintFragment and
                    // the tapped order id.
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemOrderPrintBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemOrderPrintBinding.bind(itemView);
            }
        }
    }

    /**
     * Bound to the main looper so print tasks on worker threads can update views and show dialogs
     * through messages.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // what 0 puts text on the batch button, 1 shows a printer status from arg1, 2 closes
            // the printer connection, and 3 shows an alert with the message text.
            switch (msg.what) {
                case 0:
                    String str = (String) msg.obj;
                    binding.layoutBar.preserve.setText(str);
                    break;
                case 1:
                    // arg1 of -1 reports failure in a dialog; 1, 0, -2, -3 and -4 replace the
                    // button text with a status label.
                    if (msg.arg1 == -1) {
                        (new AlertDialog.Builder(requireActivity())).setTitle(getString(R.string.tip)).setMessage(getString(R.string.status_fail)).setIcon(R.mipmap.ic_launcher).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    } else if (msg.arg1 == 1) {

                        binding.layoutBar.preserve.setText("feed");
                    } else if (msg.arg1 == 0) {

                        binding.layoutBar.preserve.setText("状态正常");
                    } else if (msg.arg1 == -2) {

                        binding.layoutBar.preserve.setText("状态缺纸");
                    } else if (msg.arg1 == -3) {

                        binding.layoutBar.preserve.setText("状态开盖");
                    } else if (msg.arg1 == -4) {

                        binding.layoutBar.preserve.setText("状态过热");
                    }
                    break;

                case 2:
                    // Closing the port runs on a new thread so any blocking in Printer.close stays
                    // off the main thread; the button text changes at once, without waiting for
                    // the close.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (Printer.getPortManager() != null
                            ) {
                                Printer.close();
                            }
                        }
                    }).start();
                    binding.layoutBar.preserve.setText("关闭连接");
                    break;
                case 3:
                    String message = (String) msg.obj;
                    AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.tip))
                            .setMessage(message)
                            .setIcon(R.mipmap.icon_logo)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .create();
                    alertDialog.show();
                    break;
            }
        }
    };
    /**
     * Details of the most recent batch; replaced on each non-empty batch reply and iterated to
     * queue print jobs.
     */
    private List<OrderPrintDetails> order = new ArrayList<>();
    private HintDialog hintDialog;

    /**
     * Queues one print job: renders the order details to a bitmap through PrintContent and writes
     * it straight to the printer port; the draw view argument is not read.
     */
    public void xml(View draw, OrderPrintDetails orderPrintDetails) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // With no open port the job stops early and shows the connect-first text on the
                // button instead of printing.
                if (Printer.getPortManager() == null) {
                    tipsToast(getString(R.string.conn_first));
                    return;
                }
                try {
                    Printer.getPortManager().writeDataImmediately(PrintContent.getXmlBitmap(requireActivity(), orderPrintDetails));
                } catch (IOException e) {
                    // IOException and any other exception are reported the same way, as a dialog
                    // with the status-error text and the exception message.
                    tipsDialog(getString(R.string.status_error) + e.getMessage());
                } catch (Exception e) {
                    tipsDialog(getString(R.string.status_error) + e.getMessage());
                }
            }
        });
    }

    /**
     * Sends what 0, so the text appears on the batch button rather than as a toast.
     */
    private void tipsToast(String string) {
        Message message = new Message();
        message.what = 0;
        message.obj = string;
        handler.sendMessage(message);
    }

    /**
     * Sends what 3, so the handler shows the text in an alert dialog on the main thread.
     */
    private void tipsDialog(String string) {
        Message message = new Message();
        message.what = 3;
        message.obj = string;
        handler.sendMessage(message);
    }

    private AppointmentTimeDialog appointmentTimeDialog;
    private ArrayList<String> list = new ArrayList<String>();
    private List<AppointmentTimeDialog.Data> timeApp = new ArrayList<>();
    private static final String TAG = "筛选时间";

    /**
     * Builds the slot list for the time dialog by splitting the range into 15-minute steps; each
     * label is the step's start, " -- ", then the value DateUtil derives from that start.
     */
    public void appointmentTime(String startTime, String stopTime) {
        timeApp.clear();
        List<DeliveryTimeUtils.DateSplit> splitResult = null;
        try {
            // "24:00" parses under SimpleDateFormat's default lenient mode as midnight of the
            // following day, so 00:00 to 24:00 spans a full day.
            splitResult = DeliveryTimeUtils.splitByMinute(
                    new SimpleDateFormat("HH:mm").parse(startTime),
                    new SimpleDateFormat("HH:mm").parse(stopTime), 15);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (splitResult == null)
            return;
        for (DeliveryTimeUtils.DateSplit dateSplit : splitResult) {
            timeApp.add(new AppointmentTimeDialog.Data(dateSplit.getStartDateTimeStr() + " -- " + DateUtil.afterOneHourToNowDate(dateSplit.getStartDateTime()), "", false));
        }
        // The first slot is pre-selected; get(0) requires the split to give at least one slot, or
        // it throws.
        timeApp.get(0).setiSChecked(true);
    }

    private List<AppointmentTimeDialog.Data> timeApp2 = new ArrayList<>();

    /**
     * Same construction as appointmentTime, but fills timeApp2, the second list handed to the time
     * dialog.
     */
    public void appointmentTime2(String startTime, String stopTime) {
        timeApp2.clear();
        List<DeliveryTimeUtils.DateSplit> splitResult = null;
        try {
            splitResult = DeliveryTimeUtils.splitByMinute(
                    new SimpleDateFormat("HH:mm").parse(startTime),
                    new SimpleDateFormat("HH:mm").parse(stopTime), 15);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (splitResult == null)
            return;
        for (DeliveryTimeUtils.DateSplit dateSplit : splitResult) {
            timeApp2.add(new AppointmentTimeDialog.Data(dateSplit.getStartDateTimeStr() + " -- " + DateUtil.afterOneHourToNowDate(dateSplit.getStartDateTime()), "", false));
        }
        // Marks the first slot of the second list as selected, with the same need for at least one
        // slot.
        timeApp2.get(0).setiSChecked(true);
    }


}
