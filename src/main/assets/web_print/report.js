function params(){var q={},s=location.search.substring(1).split("&");for(var i=0;i<s.length;i++){var p=s[i].indexOf("=");if(p>0){q[s[i].substring(0,p)]=decodeURIComponent(s[i].substring(p+1))}}return q}
function text(v){return v===undefined?"- -":v}
function fill(q,extra){var h=document.getElementById("profile");h.innerHTML=text(q.name)+"　"+text(q.sex)+"　"+text(q.age)+"岁　身高"+text(q.height)+"厘米　腰围"+text(q.waistline)+"厘米　臀围"+text(q.hipline)+"厘米<br>测量时间："+text(q.date);
var r="",n=parseInt(q.count||"0");for(var i=0;i<n;i++){r+="<tr><td>"+text(q["t"+i])+"</td><td>"+text(q["v"+i])+"</td><td>"+text(q["c"+i])+"</td></tr>"}
for(var j=0;j<extra.length;j++){r+="<tr><td>"+extra[j][0]+"</td><td>"+text(q[extra[j][1]])+"</td><td>"+extra[j][2]+"</td></tr>"}
document.getElementById("rows").innerHTML=r}
