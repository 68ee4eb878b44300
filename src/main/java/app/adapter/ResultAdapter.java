package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import app.listener.ItemClickListener;
import app.model.quiz.QuestionResult;

import c.b.a.h;
import c.b.a.h$a;
import c.b.a.i;
import c.b.a.m.p.b.j;
import c.b.a.m.p.b.n;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Adapter for QuestionResult rows. Each row gets an icon drawable chosen by the result state.
 */
public class ResultAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<QuestionResult> results;

    public ResultAdapter(Context context, Activity activity, ArrayList<QuestionResult> results) {
        this.context = context;
        this.results = results;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        ItemClickListener clickListener = null;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_result, viewGroup, false);
        return new ResultViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder viewHolder = (ResultViewHolder) holder;
        QuestionResult qresult = results.get(position);
        viewHolder.questionText.setText(Html.fromHtml(qresult.text));
        viewHolder.correctAnswerText.setText(Html.fromHtml(qresult.answer));
        // Answered rows hide the given-answer block. Other rows fill it with explanation.
        if (qresult.answered){
            viewHolder.yourAnswerContainer.setVisibility(View.GONE);
        }else {
            viewHolder.givenAnswerText.setText(Html.fromHtml(qresult.explanation));
        }
        int tempId;
        // skipped is checked before answered. Skipped maps to 0, answered to 1 and anything else
        // to 2, which selects result_0, result_1 or result_2.
        if (qresult.skipped){
            tempId = 0;
        }else if (qresult.answered){
            tempId = 1;
        }else {
            tempId = 2;
        }
        i requestManager = c.b.a.c_2.d(context);
        // getIdentifier returns 0 if no drawable named result_N exists.
        Integer resourceId = context.getResources().getIdentifier("drawable/result_" + tempId, null, context.getPackageName());

        // load the result icon into the image view, signed with the app version
        Context requestContext;
        h builder = new h<>(requestManager.b_4, requestManager, Drawable.class, requestContext = requestManager.c_4);
        builder.r = resourceId;
        builder.s = true;
        String packageName = requestContext.getPackageName();
        // One signature per package name is kept in a shared map. putIfAbsent keeps whichever
        // entry was stored first, and the new one is used only when none existed.
        c.b.a.m.g signature = c.b.a.r.a_2.a.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                packageInfo = null;
            }
            // If package info cannot be read, a random UUID replaces the version code. The UUID
            // string never equals a numeric version-code string.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            c.b.a.r.c_2 newSignature = new c.b.a.r.c_2(version);
            signature = c.b.a.r.a_2.a.putIfAbsent(packageName, newSignature);
            if (signature == null) {
                signature = newSignature;
            }
        }
        builder.a(new c.b.a.q.d_2().l(signature));
        ImageView view = viewHolder.iconView;
        c.b.a.s.i.a();
        // A null iconView throws here, so the item_result layout must contain ans_icon.
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        c.b.a.q.d_2 options = builder.p;
        // The scale-type adjustment is skipped when options.k has bit 2048 set, when options.x is
        // false, or when the view reports no scale type.
        if (!c.b.a.q.d_2.f(options.k, 2048) && options.x && view.getScaleType() != null) {
            switch (h$a.$SwitchMap$android$widget$ImageView$ScaleType[view.getScaleType().ordinal()]) {
                case 1:
                    options = options.clone().g(j.b, new c.b.a.m.p.b.g());
                    break;
                case 2:
                    options = options.clone().g(j.c_4, new c.b.a.m.p.b.h());
                    options.I = true;
                    break;
                // Cases 3, 4 and 5 share one branch.
                case 3:
                case 4:
                case 5:
                    options = options.clone().g(j.a, new n());
                    options.I = true;
                    break;
                case 6:
                    options = options.clone().g(j.c_4, new c.b.a.m.p.b.h());
                    options.I = true;
                    break;
                default:
                    break;
            }
        }
        Class transcodeClass = builder.m;
        c.b.a.q.g.d_2 target;
        // Bitmap uses one target type and any Drawable subtype uses another. Every other transcode
        // class throws IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new c.b.a.q.g.b_2(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.b.a.q.g.c_2(view);
        }
        builder.c(target, null, options);
    }

    @Override
    public int getItemCount() {
        // Null results means zero rows.
        return (results != null) ? results.size() : 0;
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView questionText;
        public TextView givenAnswerText;
        public TextView correctAnswerText;
        public RelativeLayout yourAnswerContainer;
        public ItemClickListener clickListener;

        public ResultViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.clickListener = null;
            iconView = view.findViewById(R.id.ans_icon);
            questionText = view.findViewById(R.id.question_text);
            givenAnswerText = view.findViewById(R.id.given_ans_text);
            correctAnswerText = view.findViewById(R.id.correct_ans_text);
            yourAnswerContainer = view.findViewById(R.id.your_ans_container);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(e(), view);
            }
        }
    }

}
