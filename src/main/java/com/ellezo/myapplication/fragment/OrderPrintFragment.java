/*
 * Loads the print details of one order and shows them, then renders those details as a bitmap and
 * sends it to a printer on a worker thread. The order id comes from the fragment arguments and is
 * sent as an encrypted JSON body. The first returned record fills the header views and the shared
 * goods list that the adapter reads. Print work runs through ThreadPoolManager, and its results
 * come back to the UI only as Messages to the main-thread handler.
 */
package com.ellezo.myapplication.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.OrderPrintBody;
import com.ellezo.myapplication.data.OrderPrintDetails;
import com.ellezo.myapplication.databinding.FragmentOrderPrintBinding;
import com.ellezo.myapplication.databinding.ItemPrintBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.fragment.logistics.PrintContent;
import com.ellezo.myapplication.fragment.logistics.Printer;
import com.ellezo.myapplication.fragment.logistics.ThreadPoolManager;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OrderPrintFragment extends BaseFragment {
    private static final String TAG = "订单打印";
    private FragmentOrderPrintBinding binding;
    private String orderId;
    /**
     * Stays null until the request succeeds with at least one record; the print button passes it
     * to xml unchecked.
     */
    private OrderPrintDetails details;
    /**
     * Reused as the id list of the request body.
     */
    private ArrayList<String> list = new ArrayList<>();
    private Printer printer;
    /**
     * Owned by the fragment and read directly by OrderPrintAdapter, so it must be filled before
     * notifyDataSetChanged is called.
     */
    private List<OrderPrintDetails.GoodListDTO> goodList;
    private OrderPrintAdapter orderPrintAdapter;
    private HintDialog hintDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderPrintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });

        binding.layoutBar.title.setText("订单打印");
        binding.layoutBar.preserve.setText("单张打印");
        // The Monitor given here is what turns the print button back on after the click below
        // turned it off.
        hintDialog = new HintDialog("订单打印", "当前正在打印机响应，是否打印完成", new Monitor() {
            @Override
            public void call() {
                binding.layoutBar.preserve.setClickable(true);
                binding.layoutBar.preserve.setEnabled(true);
            }
        });
        binding.layoutBar.preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first means a second tap cannot queue another print while the hint
                // dialog is open; only the Monitor above enables it again.
                binding.layoutBar.preserve.setClickable(false);
                binding.layoutBar.preserve.setEnabled(false);
                hintDialog.show(getChildFragmentManager(), HintDialog.class.getName());
                xml(binding.getRoot(), details);
            }
        });
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);

        // Requires arguments holding an "orderId" string, because getArguments() is used without a
        // null check.
        orderId = getArguments().getString("orderId");
        goodList = new ArrayList<>();
        orderPrintAdapter = new OrderPrintAdapter();
        printer = Printer.getInstance();
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(orderPrintAdapter);
        // Cleared first so the body carries exactly one id, even if the view is created again.
        list.clear();
        list.add(orderId);
        OrderPrintBody orderPrintBody = new OrderPrintBody(list);
        String orderPrintBodyJson = new Gson().toJson(orderPrintBody);

        // The body JSON is encrypted with the given key and IV, then sent with App.HeaderMap;
        // success is handled in succeed below.
        App.getApp().httpNetaddress.getOrderDetailListByOrderId(App.HeaderMap, AESUitls.encrypt(orderPrintBodyJson, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"))
                .enqueue(new MyCallbackList<OrderPrintDetails>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseDataList<OrderPrintDetails>> response) {
                        // Only the first record is shown. An empty list leaves the loading overlay
                        // visible and details null.
                        if (response.body().getData().size() != 0) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            goodList.clear();

                            details = response.body().getData().get(0);

                            binding.id_2.setText("#     " + details.getMergeId());
                            // The amount is parsed and shown with two decimals, so 12.5 becomes
                            // "12.50".
                            binding.money.setText(String.format("%.2f", Double.valueOf(details.getMoney())));
                            binding.businessName.setText(details.getBusinessName());
                            binding.address.setText(details.getAddress());
                            binding.businessPhone.setText(hidePhoneByRegular(details.getBusinessPhone()));

                            binding.name.setText(details.getPrintDto().getName());
                            binding.userAddress.setText(details.getPrintDto().getAddress());
                            binding.houseNumber.setText(details.getPrintDto().getHouseNumber());
                            binding.iphone.setText(hidePhoneByRegular(details.getPrintDto().getIphone()));
                            binding.notes.setText(details.getNotes());
                            binding.orderId.setText(details.getOrderId());
                            binding.distance.setText(details.getDistance() + "km");
                            // The goods rows are replaced, not appended, because goodList was
                            // cleared above.
                            goodList.addAll(details.getGoodList());
                            orderPrintAdapter.notifyDataSetChanged();

                        }
                    }
                });

    }

    /**
     * Masks the middle four digits of an 11-character number, so "13812345678" becomes
     * "138****5678". Any other length, an empty string or null is returned unchanged.
     */
    static String hidePhoneByRegular(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else {
            return phone;
        }
    }

    /**
     * The view argument is not read. The orderDetails value is captured when the task is queued,
     * not when it runs.
     */
    public void xml(View view, OrderPrintDetails orderDetails) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {

            @Override
            public void run() {
                // With no open port, the task only posts the conn_first text to the button and
                // returns.
                if (Printer.getPortManager() == null) {
                    tipsToast(getString(R.string.conn_first));
                    return;
                }
                try {
                    // PrintContent builds the bitmap from the details, and writeDataImmediately
                    // sends it. Either step may throw, and both kinds of error are shown the same
                    // way.
                    Printer.getPortManager().writeDataImmediately(PrintContent.getXmlBitmap(requireActivity(), orderDetails));
                } catch (IOException e) {
                    tipsDialog(getString(R.string.status_error) + e.getMessage());
                } catch (Exception e) {
                    tipsDialog(getString(R.string.status_error) + e.getMessage());
                }
            }
        });
    }

    /**
     * Runs on the main looper, so worker threads change views only by sending it Messages.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // what 0 puts the String in obj onto the print button.
                case 0:
                    String str = (String) msg.obj;
                    binding.layoutBar.preserve.setText(str);
                    break;
                // what 1 reads a printer status from arg1. -1 opens a failure dialog, 1, 0, -2, -3
                // and -4 set a button label, and any other value does nothing.
                case 1:
                    int status = msg.arg1;
                    if (status == -1) {
                        new AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.tip))
                                .setMessage(getString(R.string.status_fail))
                                .setIcon(R.mipmap.ic_launcher)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).create().show();
                    } else if (status == 1) {
                        binding.layoutBar.preserve.setText("feed");
                    } else if (status == 0) {
                        binding.layoutBar.preserve.setText("状态正常");
                    } else if (status == -2) {
                        binding.layoutBar.preserve.setText("状态缺纸");
                    } else if (status == -3) {
                        binding.layoutBar.preserve.setText("状态开盖");
                    } else if (status == -4) {
                        binding.layoutBar.preserve.setText("状态过热");
                    }
                    break;
                // what 2 closes the printer on a new thread, keeping the main thread free, and
                // sets the label at once without waiting for the close.
                case 2:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (Printer.getPortManager() != null) {
                                Printer.close();
                            }
                        }
                    }).start();
                    binding.layoutBar.preserve.setText("关闭连接");
                    break;
                // what 3 shows the String in obj in an alert dialog.
                case 3:
                    String errInfoString = (String) msg.obj;
                    new AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.tip))
                            .setMessage(errInfoString)
                            .setIcon(R.mipmap.icon_logo).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();

                    break;
            }
        }
    };

    /**
     * Despite its name, this shows no toast: message 0 writes the text onto the print button.
     */
    private void tipsToast(String text) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    /**
     * Callable from any thread, because the dialog is built later in the handler on the main
     * thread.
     */
    private void tipsDialog(String errInfoString) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = errInfoString;
        handler.sendMessage(msg);
    }

    /**
     * Binds each entry of goodList to an item_print row showing its name, count and amount.
     */
    class OrderPrintAdapter extends RecyclerView.Adapter<OrderPrintAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_print, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderPrintDetails.GoodListDTO goodListDTO = goodList.get(position);
            holder.binding.goodName.setText(goodListDTO.getGoodName());
            holder.binding.goodNum.setText(goodListDTO.getGoodNum() + "");
            // Same two-decimal format as the order total.
            holder.binding.money.setText(String.format("%.2f", Double.valueOf(goodListDTO.getMoney())));
        }

        @Override
        public int getItemCount() {
            return goodList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemPrintBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemPrintBinding.bind(itemView);
            }
        }
    }

}
