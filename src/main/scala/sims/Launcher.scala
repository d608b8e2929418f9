package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._
import it.unibo.scafi.space.Point3D
import scala.util.Try

/** Does the simulator's part: runs a program on 100 devices on a 10x10 grid in the unit square. */
object Launcher {

  /** args: a program's class or object name, an optional number of rounds, switches such as sens1=0,1,2 */
  def run(args: String*): Seq[Any] = {
    val program = Try(Class.forName(args.head + "$").getField("MODULE$").get(null))
      .getOrElse(Class.forName(args.head).newInstance).asInstanceOf[AggregateProgram]
    val (rounds, switches) = args.tail.partition(_.forall(_.isDigit))
    val on = switches.map(_.split("=")).map(kv => kv(0) -> kv(1).split(",").map(_.toInt).toSet).toMap
    val net = new Network((0 until 100).map(i => i -> Point3D(i % 10 * 0.1, i / 10 * 0.1, 0)).toMap, 0.15,
      Seq("sens1", "sens2", "sens3", "sens4", "source").map(s => s -> on.getOrElse(s, Set[ID]())).toMap)
    for (_ <- 1 to rounds.headOption.fold(10)(_.toInt); id <- 0 until 100) net.exec(program, id) match {
      case (dx: Double, dy: Double) => net.move(id, dx, dy)
      case _ =>
    }
    (0 until 100).map(net.exports(_).root[Any]())
  }

  def main(args: Array[String]): Unit =
    if (args.isEmpty) println("usage: <program> [rounds] [sensor=id,id,...]...")
    else run(args: _*).grouped(10).foreach(line => println(line.mkString(" ")))
}
